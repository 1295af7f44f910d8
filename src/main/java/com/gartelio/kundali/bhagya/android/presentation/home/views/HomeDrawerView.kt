/*
 * Builds the navigation drawer as a column of text buttons from the current HomeUiState and
 * forwards each click to a callback from the caller. The drawer itself navigates nowhere. Because
 * it reads homeState.value during composition, a change of user recomposes the drawer and swaps
 * the account buttons.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

/**
 * A user without an email (anonymous) sees Register and Login; a signed-in user sees My Profiles
 * and Sign Out. Preference, Add Profile and About are always shown.
 */
@Composable
fun HomeDrawerView(
    homeState: State<HomeUiState>,
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onManageProfilesClicked: () -> Unit,
    onSignOutClicked: () -> Unit,
    onPreferenceClicked: () -> Unit,
    onAddProfileClicked: () -> Unit,
    onAboutClicked: () -> Unit
) {
    // The column fills the width, with 8dp of padding on every side. Buttons stack top to bottom
    // in call order.
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // isNullOrEmpty treats a null email and a zero-length one the same way.
        if (homeState.value.user.email.isNullOrEmpty()) {
            TextButton(onClick = onRegisterClicked, content = ComposableSingletonsHomeDrawerView.registerButtonText)
            TextButton(onClick = onLoginClicked, content = ComposableSingletonsHomeDrawerView.loginButtonText)
        } else {
            TextButton(onClick = onManageProfilesClicked, content = ComposableSingletonsHomeDrawerView.myProfilesButtonText)
            TextButton(onClick = onSignOutClicked, content = ComposableSingletonsHomeDrawerView.signOutButtonText)
        }
        // These three labels use inline lambdas rather than the shared singletons. They keep the
        // same 12sp size so every drawer label matches.
        TextButton(onClick = onPreferenceClicked) { Text(text = "Preference", fontSize = 12.sp) }
        TextButton(onClick = onAddProfileClicked) { Text(text = "Add Profile", fontSize = 12.sp) }
        TextButton(onClick = onAboutClicked) { Text(text = "About", fontSize = 12.sp) }
    }
}
