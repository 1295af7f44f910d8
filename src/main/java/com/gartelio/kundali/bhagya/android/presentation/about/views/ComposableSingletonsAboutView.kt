/*
 * Holds two 12 sp button labels as composable lambdas, so every use shares a single lambda
 * instance.
 */
package com.gartelio.kundali.bhagya.android.presentation.about.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Shared button contents for the about screen.
 */
internal object ComposableSingletonsAboutView {
    /**
     * The RowScope receiver matches the content slot of a Material Button, so this can be passed
     * in directly.
     */
    val supportUsButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = "Support Us", fontSize = 12.sp)
    }
    val shareButtonText: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Share",
            fontSize = 12.sp
        )
    }
}
