/*
 * Builds an exit transition like PopExitTransition's: the content slides 300 px to the right and
 * fades to zero alpha, each over 300 ms.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

class SlideOutToRightTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        // The target offset lambda ignores the width it receives, so the distance is 300 px on any
        // screen.
        return slideOutHorizontally(
            targetOffsetX = { 300 },
            animationSpec = tween(300)
        ) + fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
