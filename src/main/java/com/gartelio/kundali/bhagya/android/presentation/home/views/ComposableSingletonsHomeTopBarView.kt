/*
 * Holds the top bar's drawer and search icons as shared composable lambda values; the search icon
 * is tinted white, while the drawer icon keeps the default tint.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsHomeTopBarView {
    val drawerIcon: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Menu, contentDescription = "Drawer")
    }

    val searchIcon: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Search, contentDescription = "Search", tint = Color.White)
    }
}
