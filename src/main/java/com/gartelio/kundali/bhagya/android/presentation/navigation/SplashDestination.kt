/*
 * Builds the splash screen destination. It gets a SplashViewModel from Koin, feeds its UI state
 * flow to SplashView as Compose State and passes view events to the view model. Leaving the splash
 * takes two delayed main-thread posts, not one navigate call.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.android.presentation.splash.viewmodel.SplashViewModel
import com.gartelio.kundali.bhagya.android.presentation.splash.views.SplashView
import org.koin.androidx.compose.getViewModel

class SplashDestination(
    private val navController: NavHostController
) : (@Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, navBackStackEntry: NavBackStackEntry) {

        val viewModel = getViewModel<SplashViewModel>()

        SplashView(
            splashState = viewModel.splashStateManager.splashUIStateFlow.collectAsState(),
            navigateToHome = {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // This first pops the top back-stack entry, which is the splash while it
                        // shows, so Home does not sit above it. The navigate runs in a separate
                        // post 50 ms later.
                        navController.popBackStack()
                        Handler(Looper.getMainLooper()).postDelayed({
                            navController.navigate(Screen.Home.route)
                        }, 50L)
                    },
                    50L
                )
            },
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }
}
