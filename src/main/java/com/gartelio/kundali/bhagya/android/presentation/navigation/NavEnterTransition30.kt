package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Slides in from the offset NavEnterSlideOffset30 gives while fading in from fully transparent;
 * both last 300 ms and finish together.
 */
internal val NavEnterTransition30: AnimatedContentScope<NavBackStackEntry>.(
) -> EnterTransition = {
	slideInHorizontally(
		initialOffsetX = NavEnterSlideOffset30,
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
