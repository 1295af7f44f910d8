package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Same "Feet" text as ToFeetLabel, held as a separate value.
 */
@Suppress("ktlint:standard:function-naming")
internal val FromFeetLabel: @Composable () -> Unit = {
  Text(text = "Feet")
}
