/*
 * Draws the "Enter Location" label text with the default styling.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * It takes no receiver, so any composable slot can host it.
 */
@Suppress("ktlint:standard:function-naming")
internal val LocationLabel: @Composable () -> Unit = {
  Text(text = "Enter Location")
}
