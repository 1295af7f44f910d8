package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Same "All" label as AllStatusesButtonText; changing one leaves the other unchanged.
 */
@Suppress("ktlint:standard:function-naming")
internal val AllGendersButtonText: @Composable RowScope.() -> Unit = {
  Text(text = "All", fontSize = 12.sp)
}
