/*
 * Supplies the enter transition for a newly pushed destination. It slides in from the right while
 * fading in, and both parts run together for 300 ms.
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
internal object SlideInFadeEnter :
    Function1<AnimatedContentScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The start offset of 300 px is fixed whatever the screen width. SlideInFromLeftFadeEnter
     * mirrors it with -300.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition = slideInHorizontally(
        animationSpec = tween(durationMillis = 300),
        initialOffsetX = { 300 }
    ) + fadeIn(animationSpec = tween(durationMillis = 300))
}
