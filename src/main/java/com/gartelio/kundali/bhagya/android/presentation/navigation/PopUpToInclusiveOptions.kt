/*
 * Makes popUpTo inclusive, so the target entry is popped as well.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusiveOptions: PopUpToBuilder.() -> Unit = {
	inclusive = true
}
