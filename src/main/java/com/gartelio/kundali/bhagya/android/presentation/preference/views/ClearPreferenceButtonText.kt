package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Styled like SetPreferenceButtonText, with 4.dp padding and 16.sp text; change both together to
 * keep them even.
 */
@Suppress("ktlint:standard:function-naming")
internal val ClearPreferenceButtonText: @Composable RowScope.() -> Unit = {
  Text(
    text = "Clear Preference",
    modifier = Modifier.padding(4.dp),
    fontSize = 16.sp
  )
}
