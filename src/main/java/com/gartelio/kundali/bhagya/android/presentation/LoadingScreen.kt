/*
 * Shows a full-width placeholder, 120 dp from the top, with a dark gray "loading..." label
 * centered above a spinner.
 */
package com.gartelio.kundali.bhagya.android.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoadingScreen() {
    // The top padding, not the vertical arrangement, sets how far down the label and spinner
    // appear.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 120.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "loading...",
            color = Color.DarkGray,
            fontSize = 18.sp
        )
        // Leaves a 40 dp gap between the label and the spinner.
        Spacer(modifier = Modifier.size(40.dp))
        // With no progress value, the indicator spins without end until this screen is removed.
        CircularProgressIndicator(color = Color.DarkGray)
    }
}
