/*
 * Shows text at its natural width, aligned to the start, styled with the current MaterialTheme's
 * body2 unless a style is passed.
 */
package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun ProfileText(
    text: String,
    style: TextStyle = MaterialTheme.typography.body2
) {
    // If the parent offers more width, the text keeps its measured width and sits at the start;
    // padding() with no arguments adds nothing.
    Text(
        modifier = Modifier.wrapContentWidth(Alignment.Start).padding(),
        text = text,
        style = style
    )
}
