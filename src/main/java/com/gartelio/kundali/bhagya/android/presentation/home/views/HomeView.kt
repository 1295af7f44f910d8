/*
 * Builds the home screen as one Material Scaffold whose top bar, bottom navigation bar, side
 * drawer and content all read the same homeState. A single remembered ScaffoldState lets the top
 * bar's menu button open the drawer and every drawer entry close it. One navigation controller is
 * handed to the top bar, bottom bar and content, so they all act on the same back stack. Each
 * drawer action runs in a coroutine that first waits for the drawer to close and only then calls
 * the matching callback.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController

import com.gartelio.kundali.bhagya.android.presentation.common.BackPressHandler
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun HomeView(
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (String) -> Unit,
    onSearchClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onMyProfilesClicked: () -> Unit,
    onSignOutClicked: () -> Unit,
    onPreferenceClicked: () -> Unit,
    onAddProfileClicked: () -> Unit,
    onAboutClicked: () -> Unit,
) {
    // Remembered across recompositions, so the drawer's open or closed state survives redraws; the
    // back handler, menu button and drawer entries must all share this one instance.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // drawerState.open and close are suspend functions, so these plain UI callbacks launch them in
    // a scope tied to this composable's place in the composition.
    val scope = rememberCoroutineScope()
    // Created here rather than passed in, so this controller lasts only as long as HomeView stays
    // in composition.
    val controller = rememberNavController()

    // Handle back press
    if (scaffoldState.drawerState.isOpen)
        // Composed only while the drawer is open; once it closes, the next recomposition drops
        // this handler.
        BackPressHandler {
            scope.launch {
                scaffoldState.drawerState.close()
            }
        }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            HomeTopBarView(
                homeState = homeState,
                onMenuClicked = {
                    scope.launch {
                        scaffoldState.drawerState.open()
                    }
                },
                onSearchClicked = onSearchClicked,
                navController = controller
            )
        },
        bottomBar = {
            HomeBottomNavigationView(
                homeState,
                controller,
            )
        },
        drawerContent = {
            HomeDrawerView(
                homeState = homeState,
                onRegisterClicked = {
                    scope.launch {
                        // close suspends until the drawer's animation ends, so the callback on the
                        // next line runs only after the drawer is shut; every entry below keeps
                        // this same order.
                        scaffoldState.drawerState.close()
                        onRegisterClicked()
                    }
                },
                onLoginClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onLoginClicked()
                    }
                },
                onManageProfilesClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onMyProfilesClicked()
                    }
                },
                onSignOutClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onSignOutClicked()
                    }
                },
                onPreferenceClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onPreferenceClicked()
                    }
                },
                onAddProfileClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onAddProfileClicked()
                    }
                },
                onAboutClicked = {
                    scope.launch {
                        scaffoldState.drawerState.close()
                        onAboutClicked()
                    }
                }
            )
        },
        content = { contentPadding: PaddingValues ->
            HomeContentView(
                contentPadding,
                homeState,
                onTriggerEvent,
                onProfileClick = onProfileClick,
                navController = controller,
            )
        }
    )
}
