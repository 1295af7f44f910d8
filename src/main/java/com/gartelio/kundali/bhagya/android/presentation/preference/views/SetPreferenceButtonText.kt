package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets this sit inside a Row; the 4.dp padding and 16.sp size match
 * ClearPreferenceButtonText.
 */
@Suppress("ktlint:standard:function-naming")
internal val SetPreferenceButtonText: @Composable RowScope.() -> Unit = {
  Text(
    text = "Set Preference",
    modifier = Modifier.padding(4.dp),
    fontSize = 16.sp
  )
}
