package com.gartelio.kundali.bhagya.android.presentation.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * MainActivity provides its onBackPressedDispatcher here; null when nothing provides one.
 */
val LocalBackPressedDispatcher = staticCompositionLocalOf<OnBackPressedDispatcher?> { null }

/**
 * While this is in the composition, Back calls onBackPressed instead of the default handling.
 */
@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalBackPressedDispatcher.current,
    onBackPressed: () -> Unit
) {
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    DisposableEffect(backPressedDispatcher) {
        backPressedDispatcher?.addCallback(backCallback)
        onDispose { backCallback.remove() }
    }
}
