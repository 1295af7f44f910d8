/*
 * Builds an enter transition that starts 300 pixels to the right at zero alpha, then slides and
 * fades in together over 300 ms.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal val PushedEnter: AnimatedContentScope<NavBackStackEntry>.(
) -> EnterTransition = {
	slideInHorizontally(
		initialOffsetX = PushedEnterOffset,
		animationSpec = tween(
			durationMillis = 300
		)
	) + fadeIn(
		initialAlpha = 0f,
		animationSpec = tween(
			durationMillis = 300
		)
	)
}
