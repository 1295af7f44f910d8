/*
 * Draws the short "Second" label at 12.sp as button content.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * It matches NeverMarriedButtonText in size, and its RowScope receiver means only a Row scope can
 * invoke it.
 */
@Suppress("ktlint:standard:function-naming")
internal val SecondMarriageButtonText: @Composable RowScope.() -> Unit = {
  Text(text = "Second", fontSize = 12.sp)
}
