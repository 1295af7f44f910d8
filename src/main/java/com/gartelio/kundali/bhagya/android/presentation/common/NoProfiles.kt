/*
 * Shows a centred "No Profiles" message that fills all the space its parent allows, as a
 * placeholder for an empty profile list.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun NoProfiles() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The subtitle1 style comes from the surrounding MaterialTheme, so the message follows the
        // app's typography.
        Text(text = "No Profiles", style = MaterialTheme.typography.subtitle1)
    }
}
