/*
 * Hosts the whole Compose UI: inside the theme it exposes this activity's back-press dispatcher
 * through LocalBackPressedDispatcher, then renders Navigation, so screens can read the dispatcher
 * from composition.
 */
package com.gartelio.kundali.bhagya.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.gartelio.kundali.bhagya.android.presentation.common.LocalBackPressedDispatcher
import com.gartelio.kundali.bhagya.android.presentation.navigation.Navigation
import com.gartelio.kundali.bhagya.android.theme.ComposeTheme

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                // The provider must wrap Navigation; composables outside it see only the local's
                // default value.
                CompositionLocalProvider(
                    LocalBackPressedDispatcher provides onBackPressedDispatcher
                ) {
                    Navigation()
                }
            }
        }
    }

}
