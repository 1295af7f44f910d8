/*
 * Builds a navigation exit animation in which the outgoing screen slides left and fades out over
 * 300 ms.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
internal object ExitSlideFadeBack :
(AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        // A fixed -300 px target, the mirror of ForwardOffset, moves the screen left rather than
        // right during the parallel fade.
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = { -300 }
        ) + fadeOut(animationSpec = tween(durationMillis = 300))
    }
}
