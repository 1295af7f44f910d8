package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

class PopExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition {
        // Leaves toward the right by 300 px, the mirror of PopEnterTransition's leftward start,
        // fading out over the same 300 ms.
        return slideOutHorizontally(
            targetOffsetX = { 300 },
            animationSpec = tween(300)
        ) + fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
