/*
 * Builds an exit transition that slides content 300 pixels right and fades it to transparent, both
 * over 300 ms.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val PushedPopExit: AnimatedContentScope<NavBackStackEntry>.(
) -> ExitTransition = {
	slideOutHorizontally(
		targetOffsetX = PushedPopExitOffset,
		animationSpec = tween(
			durationMillis = 300
		)
	) + fadeOut(
		targetAlpha = 0f,
		animationSpec = tween(
			durationMillis = 300
		)
	)
}
