/*
 * Hosts the login screen inside navigation. It gets a LoginViewModel from Koin, passes its UI
 * state and event handler to LoginView, and turns the view's callbacks into calls on the given
 * controller.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.android.presentation.login.viewmodel.LoginViewModel
import com.gartelio.kundali.bhagya.android.presentation.login.views.LoginView
import org.koin.androidx.compose.getViewModel

@Composable
fun LoginScreenContent(
	navController: NavHostController,
	animatedVisibilityScope: AnimatedVisibilityScope,
	navBackStackEntry: NavBackStackEntry,
) {
	val viewModel: LoginViewModel = getViewModel()
	
	// collectAsState recomposes LoginView each time loginUIStateFlow emits.
	LoginView(
		loginState = viewModel.loginStateManager.loginUIStateFlow.collectAsState(),
		navigateBack = { navController.popBackStack() },
		onTriggerEvent = viewModel::onTriggerEvent,
		onLoginSuccess = {
			// Navigate home shortly afterwards on the main thread
			Handler(Looper.getMainLooper()).postDelayed(
				{
					// Runs 50 ms later on the main looper. It pops back through the existing Home
					// entry, inclusive, then pushes a fresh Home.
					navController.navigate(
						route = Screen.Home.route,
						builder = NavigateHomeOptions,
					)
				},
				50L,
			)
		},
		onRegisterClicked = {
			navController.navigate(
				route = Screen.Register.route,
				builder = PopUpToHomeOptions,
			)
		},
		onForgotPasswordClicked = {
			navController.navigate(Screen.ForgotPassword.route)
		},
	)
}
