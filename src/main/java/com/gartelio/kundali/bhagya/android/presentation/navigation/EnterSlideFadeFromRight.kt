/*
 * Builds a navigation enter animation that slides the incoming screen in from the right while
 * fading it in, with slide and fade running in parallel over the same 300 ms tween.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalAnimationApi::class)
internal object EnterSlideFadeFromRight :
(AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition {
        // The start offset is a fixed 300 px, whatever the screen width.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 300),
            initialOffsetX = { ForwardOffset(it) }
        ) + fadeIn(animationSpec = tween(durationMillis = 300))
    }
}
