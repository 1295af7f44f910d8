package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavHostController

class PopBackStackAction(
    private val navController: NavHostController
) {
    operator fun invoke() {
        // The Boolean result is dropped, so callers cannot tell whether an entry was popped.
        navController.popBackStack()
    }
}
