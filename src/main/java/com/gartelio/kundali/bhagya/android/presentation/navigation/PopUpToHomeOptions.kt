/*
 * Pops the entries above Home but keeps Home.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal val PopUpToHomeOptions: NavOptionsBuilder.() -> Unit = {
	popUpTo(
		route = Screen.Home.route,
	)
}
