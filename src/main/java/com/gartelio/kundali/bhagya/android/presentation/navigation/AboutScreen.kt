/*
 * Composable body of the About destination. It gets AboutViewModel through Koin, turns its UI
 * state flow into Compose State and passes that to AboutView. Back goes to
 * AboutNavigateBackAction, which pops the stack, and view events reach the view model through
 * AboutEventHandler.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.android.presentation.about.viewmodel.AboutViewModel
import com.gartelio.kundali.bhagya.android.presentation.about.views.AboutView
import org.koin.androidx.compose.getViewModel

@Composable
fun AnimatedVisibilityScope.AboutScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val viewModel = getViewModel<AboutViewModel>()
    val aboutState = viewModel.aboutStateManager.aboutUIStateFlow.collectAsState()
    AboutView(
        aboutState,
        navigateBack = AboutNavigateBackAction(navController),
        onTriggerEvent = AboutEventHandler(viewModel)
    )
}
