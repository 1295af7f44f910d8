/*
 * Supplies the enter animation for navigated screens: the incoming screen slides in from 300
 * pixels right of its resting place while fading in from fully transparent.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object SlideInEnterTransition :
        (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition {
        // The plus operator runs both parts together, each over 300 ms, and the 300 px offset
        // ignores the screen width.
        return slideInHorizontally(
            initialOffsetX = { 300 },
            animationSpec = tween(durationMillis = 300)
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(durationMillis = 300)
        )
    }
}
