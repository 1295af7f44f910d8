/*
 * Builds a navigation enter animation in which the incoming screen slides horizontally into place
 * while fading in, both over 300 ms.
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
internal object EnterSlideFade :
(AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): EnterTransition {
        // ForwardOffset ignores the width, so the screen starts 300 px right of its final spot and
        // moves left to 0.
        return slideInHorizontally(
            animationSpec = tween(durationMillis = 300),
            initialOffsetX = { ForwardOffset(it) }
        ) + fadeIn(animationSpec = tween(durationMillis = 300))
    }
}
