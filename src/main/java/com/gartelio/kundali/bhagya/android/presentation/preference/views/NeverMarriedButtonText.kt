/*
 * Draws the "Never Married" label at 12.sp as button content.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * It has the same 12.sp size as SecondMarriageButtonText, and its RowScope receiver means it is
 * called from inside a Row.
 */
@Suppress("ktlint:standard:function-naming")
internal val NeverMarriedButtonText: @Composable RowScope.() -> Unit = {
  Text(text = "Never Married", fontSize = 12.sp)
}
