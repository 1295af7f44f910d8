/*
 * Draws a full-screen splash image, moves to Home once the state holds profiles, and shows queued
 * messages as toasts one at a time. It asks the caller to drop each head message as it is shown,
 * through the event callback.
 */
package com.gartelio.kundali.bhagya.android.presentation.splash.views

import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.interactors.splash.SplashEvents
import com.gartelio.kundali.bhagya.interactors.splash.SplashUiState

@Composable
fun SplashView(
    splashState: State<SplashUiState>,
    navigateToHome: () -> Unit,
    onTriggerEvent: (SplashEvents) -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize(animationSpec = tween(300, easing = LinearOutSlowInEasing))
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.splash_text),
            contentDescription = "Splash Image",
            contentScale = ContentScale.FillBounds
        )

        // Launched once when profiles turn non-null, not on every recomposition, so Home is
        // pushed once.
        if (splashState.value.profiles != null) {
            LaunchedEffect(Unit) { navigateToHome() }
        }
    }

    // peek leaves the message in the queue, and OnRemoveHeadMessageFromQueue is the only step here
    // that asks for it to be removed. An empty queue shows nothing.
    splashState.value.queue.peek()?.let { stateMessage ->
        onTriggerEvent(SplashEvents.OnRemoveHeadMessageFromQueue)

        val context = LocalContext.current

        // The toast needs the Android context, taken from the composition, and shows the message's
        // description briefly.
        Toast.makeText(context, stateMessage.description, Toast.LENGTH_SHORT).show()
    }
}
