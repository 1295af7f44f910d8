/*
 * Shows the home screen's body: a NavHost inside a padded Box swaps between four profile list
 * views by route, starting at the Preferred route. Every view gets the same home state, event
 * callback and profile click callback, so all routes read one shared state and send events through
 * one handler.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.gartelio.kundali.bhagya.android.presentation.navigation.Screen
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

@Composable
fun HomeContentView(
    paddingValues: PaddingValues,
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String) -> Unit,
    navController: NavHostController
) {

    // Applying paddingValues once here offsets every route's content, so no view pads itself.
    Box(
        Modifier.padding(paddingValues)
    ) {
        // The caller's navController picks the visible view; navigating it to a route not
        // registered below fails.
        NavHost(
            navController = navController,
            startDestination = Screen.Preferred.route
        ) {
            composable(route = Screen.Preferred.route) {
                // homeState goes down as State, not its value, so each view reads it and
                // recomposes on change by itself.
                PreferredProfilesView(
                    homeState,
                    onTriggerEvent,
                    onProfileClick
                )
            }
            composable(route = Screen.Favourites.route) {
                FavouritesView(
                    homeState,
                    onTriggerEvent,
                    onProfileClick
                )
            }
            composable(route = Screen.Grooms.route) {
                GroomsView(
                    homeState,
                    onTriggerEvent,
                    onProfileClick
                )
            }
            composable(route = Screen.Brides.route) {
                BridesView(
                    homeState,
                    onTriggerEvent,
                    onProfileClick
                )
            }
        }
    }
}
