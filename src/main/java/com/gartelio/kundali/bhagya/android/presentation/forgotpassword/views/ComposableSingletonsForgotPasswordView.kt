package com.gartelio.kundali.bhagya.android.presentation.forgotpassword.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the forgot-password screen.
internal object ComposableSingletonsForgotPasswordView {

    // Label of the email input field.
    internal val emailLabel: @Composable () -> Unit = {
        // Each lambda is created once in this object, so every composition reuses the same
        // instance.
        Text("Enter email")
    }

    // Content of the send-code button.
    internal val sendCodeButtonText: @Composable RowScope.() -> Unit = {
        // Has a RowScope receiver, so it can only be placed in row content such as a button's.
        Text(
            "Send Code",
            modifier = Modifier.padding(4.dp),
            fontSize = 16.sp
        )
    }
}
