/*
 * Wraps a NavHostController as a no-argument function that pops its back stack when called.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavHostController

data class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
