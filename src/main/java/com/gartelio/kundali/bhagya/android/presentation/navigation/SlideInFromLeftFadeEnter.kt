/*
 * Supplies the enter transition for a destination that shows again after the screen above it is
 * popped. It slides in from the left while fading in, both over 300 ms.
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
internal object SlideInFromLeftFadeEnter :
    Function1<AnimatedContentScope<NavBackStackEntry>, EnterTransition> {
    /**
     * A start offset of -300 px puts the content left of its resting place, whatever the screen
     * width.
     */
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>,
    ): EnterTransition = slideInHorizontally(
        animationSpec = tween(durationMillis = 300),
        initialOffsetX = { -300 }
    ) + fadeIn(animationSpec = tween(durationMillis = 300))
}
