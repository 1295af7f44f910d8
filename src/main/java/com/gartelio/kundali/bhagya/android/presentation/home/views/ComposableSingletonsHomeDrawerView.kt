/*
 * Holds four drawer button labels, each a 12sp Text, which HomeDrawerView passes directly as
 * TextButton content.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Drawer labels are RowScope lambdas so each can fill a row's content slot directly.
 */
internal object ComposableSingletonsHomeDrawerView {
    /**
     * Each label is an object property, so its lambda is created once and the same instance is
     * passed on every recomposition. Keep all four at 12sp so the drawer labels match.
     */
    val loginButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Login", fontSize = 12.sp)
    }

    val registerButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Register", fontSize = 12.sp)
    }

    val myProfilesButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "My Profiles", fontSize = 12.sp)
    }

    val signOutButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Sign Out", fontSize = 12.sp)
    }
}
