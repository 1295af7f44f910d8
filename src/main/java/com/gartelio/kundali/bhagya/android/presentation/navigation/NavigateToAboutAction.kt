/*
 * A no-argument callback that pushes the About route onto the given NavHostController's back
 * stack.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateToAboutAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = Screen.About.route)
    }
}
