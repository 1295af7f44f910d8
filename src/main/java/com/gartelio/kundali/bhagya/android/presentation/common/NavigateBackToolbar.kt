/*
 * Renders a top app bar with a white title and a back-arrow button that calls navigateBack when
 * pressed.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun NavigateBackToolbar(title: String, navigateBack: () -> Unit) {
    // Setting contentColor to white also tints the arrow, since Icon takes its default tint from
    // the surrounding content color. The 12 dp elevation casts the bar's shadow.
    TopAppBar(
        title = { Text(title, color = Color.White) },
        navigationIcon = {
            IconButton(onClick = { navigateBack() }) {
                Icon(Icons.Filled.ArrowBack, "")
            }
        },
        contentColor = Color.White,
        elevation = 12.dp
    )
}
