/*
 * Builds a navigation exit animation in which the outgoing screen slides horizontally away while
 * fading out, both over 300 ms.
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
internal object ExitSlideFade :
(AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        // ForwardOffset gives +300 px for any width, so the screen moves right from 0 to 300 px as
        // it fades.
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = 300),
            targetOffsetX = { ForwardOffset(it) }
        ) + fadeOut(animationSpec = tween(durationMillis = 300))
    }
}
