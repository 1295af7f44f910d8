package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavHostController

/**
 * Two actions holding the same controller compare equal.
 */
internal data class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
	override fun invoke() {
		// The Boolean result is dropped, so whether anything popped is unknown.
		navController.popBackStack()
	}
}
