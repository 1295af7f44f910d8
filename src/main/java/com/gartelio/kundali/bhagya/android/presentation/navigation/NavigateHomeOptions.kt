/*
 * Navigation options that pop the back stack through Home, including Home itself.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal val NavigateHomeOptions: NavOptionsBuilder.() -> Unit = {
	popUpTo(
		route = Screen.Home.route,
		popUpToBuilder = PopUpToInclusiveOptions,
	)
}
