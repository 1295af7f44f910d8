/*
 * Renders the preference destination. It resolves PreferenceViewModel through Koin, observes its
 * UI state flow as Compose state, and wires the view's back, event and preference-set callbacks to
 * the navigation controller.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.gartelio.kundali.bhagya.android.presentation.preference.viewmodel.PreferenceViewModel
import com.gartelio.kundali.bhagya.android.presentation.preference.views.PreferenceView

import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalAnimationApi::class)
internal class PreferenceRoute(
    private val navController: NavHostController
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val viewModel: PreferenceViewModel = getViewModel()
        val state = viewModel.preferenceStateManager.preferenceUIStateFlow.collectAsState()

        PreferenceView(
            preferenceState = state,
            navigateBack = { navController.popBackStack() },
            onTriggerEvent = viewModel::onTriggerEvent,
            onSetPreference = {
                navController.navigate(Screen.Home.route) {
                    // If a Home entry is already on the back stack, it and every entry above it,
                    // this screen included, are popped before the new Home is pushed.
                    popUpTo(Screen.Home.route) {
                        // Inclusive also drops the old Home, so only one copy remains.
                        inclusive = true
                    }
                }
            }
        )
    }

}
