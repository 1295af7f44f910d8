/*
 * Keeps the detail screen's icons and button label as composable lambdas in fields, so each is
 * created once and the same instance is reused wherever a slot takes composable content.
 */
package com.gartelio.kundali.bhagya.android.presentation.detail.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the detail screen
object ComposableSingletonsDetailView {

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Go Back")
    }

    internal val shareIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Share, "Share", tint = Color.White)
    }

    /**
     * The RowScope receiver lets this go straight into a Material button's content slot, which
     * runs in a row.
     */
    internal val reportProfileButtonText: @Composable RowScope.() -> Unit = {
        Text("Report Profile", fontSize = 12.sp)
    }
}
