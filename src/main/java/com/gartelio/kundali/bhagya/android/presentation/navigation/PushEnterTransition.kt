/*
 * Builds an enter transition that slides content in from 300 px to the right while fading in from
 * transparent, both over 300 ms. SlideInFromRightTransition builds the same one.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class PushEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition {
        // The offset is a fixed 300 px, not a fraction of the width passed in.
        return slideInHorizontally(
            initialOffsetX = { 300 },
            animationSpec = tween(300)
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
