/*
 * Builds an exit transition that slides content 300 px to the left while fading it to transparent
 * over 300 ms, the opposite direction to PushEnterTransition's entrance.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

class PushExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition? {
    /**
     * The scope is unused, so the result does not depend on which entries are switching.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        return slideOutHorizontally(
            targetOffsetX = { -300 },
            animationSpec = tween(300)
        ) + fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
