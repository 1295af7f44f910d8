package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Slides in from the offset EnterFromRightOffset gives while fading in from fully transparent;
 * both last 300 ms and finish together.
 */
internal val EnterFromRightFadeIn: AnimatedContentScope<NavBackStackEntry>.(
) -> EnterTransition = {
	slideInHorizontally(
		initialOffsetX = EnterFromRightOffset,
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
