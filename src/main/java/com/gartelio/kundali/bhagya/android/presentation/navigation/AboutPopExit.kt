/*
 * Supplies the exit transition for the About screen when it is popped. It slides right while
 * fading out, and `+` runs both parts together over 300 ms.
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
internal object AboutPopExit :
    Function1<AnimatedContentScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The offset lambda ignores the full width it is given, so the slide is always 300 px whatever
     * the screen size.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): ExitTransition = slideOutHorizontally(
        animationSpec = tween(durationMillis = 300),
        targetOffsetX = { 300 }
    ) + fadeOut(animationSpec = tween(durationMillis = 300))
}
