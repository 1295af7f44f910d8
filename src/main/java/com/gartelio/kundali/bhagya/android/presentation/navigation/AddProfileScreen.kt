/*
 * Composable body of the Add Profile destination. It gets AddProfileViewModel through Koin and
 * collects its UI state flow as Compose State. It hands that State to AddProfileView, so each
 * emission recomposes the view. Back pops the stack through AddProfileNavigateBackAction, and view
 * events reach the view model through AddProfileEventHandler.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.android.presentation.addprofile.viewmodel.AddProfileViewModel
import com.gartelio.kundali.bhagya.android.presentation.addprofile.views.AddProfileView
import org.koin.androidx.compose.getViewModel

@Composable
fun AnimatedVisibilityScope.AddProfileScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val viewModel = getViewModel<AddProfileViewModel>()
    val addProfileState = viewModel.addProfileStateManager.addProfileUIStateFlow.collectAsState()
    AddProfileView(
        addProfileState,
        navigateBack = AddProfileNavigateBackAction(navController),
        onTriggerEvent = AddProfileEventHandler(viewModel)
    )
}
