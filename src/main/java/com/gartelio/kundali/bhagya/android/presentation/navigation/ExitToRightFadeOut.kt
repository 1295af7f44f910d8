/*
 * Builds a navigation exit transition that slides content 300 pixels to the right while fading it
 * to fully transparent; both parts run for 300 ms, so they finish together.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val ExitToRightFadeOut: AnimatedContentScope<NavBackStackEntry>.(
) -> ExitTransition = {
	slideOutHorizontally(
		targetOffsetX = ExitToRightOffset,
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
