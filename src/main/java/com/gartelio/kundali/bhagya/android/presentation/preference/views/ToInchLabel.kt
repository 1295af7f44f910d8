package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Same "Inch" text as FromInchLabel; edits here do not carry over.
 */
@Suppress("ktlint:standard:function-naming")
internal val ToInchLabel: @Composable () -> Unit = {
  Text(text = "Inch")
}
