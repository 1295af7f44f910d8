package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shares the "Feet" text with PreferenceViewSingletons15 but is a separate instance.
 */
@Suppress("ktlint:standard:function-naming")
internal val PreferenceViewSingletons3: @Composable () -> Unit = {
  Text(text = "Feet")
}
