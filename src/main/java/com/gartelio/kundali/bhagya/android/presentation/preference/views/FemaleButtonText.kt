/*
 * Draws a fixed "Female" label at 12.sp as button content.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * It needs a RowScope receiver, so it is invoked from inside a Row, such as a Button's content.
 */
@Suppress("ktlint:standard:function-naming")
internal val FemaleButtonText: @Composable RowScope.() -> Unit = {
  Text(text = "Female", fontSize = 12.sp)
}
