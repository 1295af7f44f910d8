package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Built once so each use shares one instance. Only searchButtonText takes RowScope, for a row-content
 * slot.
 */
internal object ComposableSingletonsRegNoSearchView {
  internal val registrationNumberLabel: @Composable () -> Unit = {
    Text(text = "Enter Registration Number")
  }

  internal val searchButtonText: @Composable RowScope.() -> Unit = {
    Text(modifier = Modifier.padding(4.dp), text = "Search", fontSize = 16.sp)
  }
}
