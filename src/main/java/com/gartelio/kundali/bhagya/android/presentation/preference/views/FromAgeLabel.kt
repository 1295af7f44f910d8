/*
 * Draws a plain "From Age" text label.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * It takes no receiver and sets no font size, so any slot can host it with the default text style.
 */
@Suppress("ktlint:standard:function-naming")
internal val FromAgeLabel: @Composable () -> Unit = {
  Text(text = "From Age")
}
