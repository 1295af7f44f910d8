/*
 * Draws a plain "To Age" text label.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * It pairs with FromAgeLabel and sets no receiver or font size, so the default text style applies.
 */
@Suppress("ktlint:standard:function-naming")
internal val ToAgeLabel: @Composable () -> Unit = {
  Text(text = "To Age")
}
