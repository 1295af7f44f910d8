package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shares the "Feet" text with FromFeetLabel but is a separate instance.
 */
@Suppress("ktlint:standard:function-naming")
internal val ToFeetLabel: @Composable () -> Unit = {
  Text(text = "Feet")
}
