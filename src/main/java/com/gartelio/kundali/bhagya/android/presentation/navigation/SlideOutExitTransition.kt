/*
 * Supplies the exit animation that matches SlideInEnterTransition: the outgoing screen slides left
 * by the offset SlideOutOffset returns while it fades to fully transparent.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideOutExitTransition :
        (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        // Both parts run together over 300 ms, the same length as the enter animation, so the two
        // screens move in step.
        return slideOutHorizontally(
            targetOffsetX = SlideOutOffset,
            animationSpec = tween(durationMillis = 300)
        ) + fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(durationMillis = 300)
        )
    }
}
