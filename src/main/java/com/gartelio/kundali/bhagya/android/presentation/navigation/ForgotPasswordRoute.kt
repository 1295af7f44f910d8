/*
 * Renders the forgot-password destination of a navigation graph. It gets its ViewModel through
 * Koin, observes the screen's UI state flow as Compose state, and hands that state, a back action
 * and the event handler to ForgotPasswordView.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.gartelio.kundali.bhagya.android.presentation.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.gartelio.kundali.bhagya.android.presentation.forgotpassword.views.ForgotPasswordView

import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalAnimationApi::class)
internal class ForgotPasswordRoute(
    private val navController: NavHostController
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        val viewModel: ForgotPasswordViewModel = getViewModel()
        // collectAsState makes each new emission recompose this screen, and the State object
        // itself is passed on so the view reads the current value.
        val state = viewModel.forgotPasswordStateManager.forgotPasswordUIStateFlow.collectAsState()
        ForgotPasswordView(
            forgotPasswordState = state,
            navigateBack = { navController.popBackStack() },
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }

}
