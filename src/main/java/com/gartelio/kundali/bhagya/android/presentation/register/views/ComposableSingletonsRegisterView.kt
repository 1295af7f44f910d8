/*
 * Holds the fixed composable contents for the register screen: the email and password field labels
 * and the register button text.
 */
package com.gartelio.kundali.bhagya.android.presentation.register.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each lambda is one shared instance, not rebuilt per call.
 */
object ComposableSingletonsRegisterView {

  internal val emailLabel: @Composable () -> Unit = {
    Text(text = "Enter email")
  }

  internal val passwordLabel: @Composable () -> Unit = {
    Text(text = "Enter password")
  }

  /**
   * The RowScope receiver lets this lambda fill a row content slot; the 4dp padding and 16sp size
   * apply to this text only.
   */
  internal val registerButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Register",
      modifier = Modifier.padding(4.dp),
      fontSize = 16.sp
    )}

}
