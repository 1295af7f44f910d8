/*
 * Draws the home screen's top app bar. Its title comes from the route of the current navigation
 * back stack entry. The menu and search buttons only pass their clicks to the caller's callbacks.
 * Because the route is read as Compose state, the title changes whenever navigation moves to
 * another destination.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun HomeTopBarView(
    homeState: State<HomeUiState>,
    onMenuClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    navController: NavHostController
) {
    val currentBackStackEntry = navController.currentBackStackEntryAsState()
    // The route is null when there is no current entry or it has no route; the empty string below
    // then maps to "Home".
    val currentRoute = currentBackStackEntry.value?.destination?.route

    TopAppBar(
        title = { Text(text = getTitle(currentRoute ?: ""), color = Color.White) },
        navigationIcon = { IconButton(onClick = onMenuClicked, content = ComposableSingletonsHomeTopBarView.drawerIcon) },
        actions = { IconButton(onClick = onSearchClicked, content = ComposableSingletonsHomeTopBarView.searchIcon) },
        contentColor = Color.White,
        elevation = 12.dp
    )

}

/**
 * Both "preferred" and any unmatched route give "Home".
 */
private fun getTitle(currentRoute: String): String = when (currentRoute) {
    "brides" -> "Brides"
    "preferred" -> "Home"
    "grooms" -> "Grooms"
    "favourites" -> "Favourites"
    else -> "Home"
}
