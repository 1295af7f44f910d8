/*
 * Builds the same enter transition as PushEnterTransition: a 300 ms slide in from 300 px to the
 * right, joined with a 300 ms fade in from zero alpha.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class SlideInFromRightTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition {
        // The plus joins both effects so that they run at the same time.
        return slideInHorizontally(
            initialOffsetX = { 300 },
            animationSpec = tween(300)
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
