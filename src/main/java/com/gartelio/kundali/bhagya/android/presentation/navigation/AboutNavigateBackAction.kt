/*
 * A no-argument callback that pops the current entry off the given NavHostController's back stack.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavHostController

internal class AboutNavigateBackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
