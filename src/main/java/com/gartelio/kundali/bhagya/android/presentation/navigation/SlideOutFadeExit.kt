/*
 * Supplies the exit transition that slides content 300 px to the right while fading it out, both
 * over 300 ms. Navigation uses it for pops and when Home is covered.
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
internal object SlideOutFadeExit :
    Function1<AnimatedContentScope<NavBackStackEntry>, ExitTransition> {
    /**
     * Offset and timing match AboutPopExit, so About leaves the same way as the other popped
     * screens.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition = slideOutHorizontally(
        animationSpec = tween(durationMillis = 300),
        targetOffsetX = { 300 }
    ) + fadeOut(animationSpec = tween(durationMillis = 300))
}
