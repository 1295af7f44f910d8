/*
 * Builds an enter transition that slides content in from 300 px left of its place while fading it
 * in from fully transparent, both as 300 ms tweens.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class PopEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition? {
    /**
     * The scope is ignored, so every transition it serves is the same.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition {
        return slideInHorizontally(
            initialOffsetX = { -300 },
            animationSpec = tween(300)
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(300)
        )
    }
}
