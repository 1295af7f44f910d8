package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shares the "Inch" text with ToInchLabel but is a separate instance.
 */
@Suppress("ktlint:standard:function-naming")
internal val FromInchLabel: @Composable () -> Unit = {
  Text(text = "Inch")
}
