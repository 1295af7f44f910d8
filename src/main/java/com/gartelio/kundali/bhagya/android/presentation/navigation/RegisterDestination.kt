/*
 * Builds the registration screen for the navigation graph. It gets a RegisterViewModel from Koin,
 * passes its UI state flow to RegisterView as Compose State, and forwards view events to the view
 * model; the other callbacks move the shared NavHostController back, to Home, to Login or to
 * forgot-password.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.android.presentation.register.viewmodel.RegisterViewModel
import com.gartelio.kundali.bhagya.android.presentation.register.views.RegisterView
import org.koin.androidx.compose.getViewModel

class RegisterDestination(
    private val navController: NavHostController
) : (@Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, navBackStackEntry: NavBackStackEntry) {

        val viewModel = getViewModel<RegisterViewModel>()

        RegisterView(
            registerState = viewModel.registerStateManager.registerUIStateFlow.collectAsState(),
            navigateBack = { navController.popBackStack() },
            onTriggerEvent = viewModel::onTriggerEvent,
            onRegisterSuccess = {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Runs on the main thread 50 ms later. Popping up to Home inclusively
                        // removes any existing Home entry and everything above it, so the new Home
                        // is not stacked on an older copy.
                        navController.navigate(Screen.Home.route) {
                            popUpTo(Screen.Home.route) {
                                this.inclusive = true
                            }
                        }
                    },
                    50L
                )
            },
            onLoginClicked = {
                navController.navigate(Screen.Login.route) {
                    // Login goes right above Home and the entries between are dropped, so back
                    // from Login returns to Home.
                    popUpTo(route = Screen.Home.route)
                }
            },
            onForgotPasswordClicked = { navController.navigate(Screen.ForgotPassword.route) }
        )
    }
}
