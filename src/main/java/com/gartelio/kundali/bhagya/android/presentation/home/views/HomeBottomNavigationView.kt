package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

/**
 * One item per homeBottomNavigationItems entry; the selected one follows the content's current
 * route, so it matches the top bar's title.
 */
@Composable
fun HomeBottomNavigationView(
    homeState: State<HomeUiState>,
    navController: NavHostController
) {
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    BottomNavigation {
        homeState.value.homeBottomNavigationItems.forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.route,
                onClick = {
                    // Tabs replace each other above the start tab instead of stacking up.
                    navController.navigate(item.route) {
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { },
                label = { Text(text = item.title) }
            )
        }
    }
}
