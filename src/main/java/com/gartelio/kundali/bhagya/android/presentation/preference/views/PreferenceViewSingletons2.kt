package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shares the "Inch" text with PreferenceViewSingletons4 but is a separate instance.
 */
@Suppress("ktlint:standard:function-naming")
internal val PreferenceViewSingletons2: @Composable () -> Unit = {
  Text(text = "Inch")
}
