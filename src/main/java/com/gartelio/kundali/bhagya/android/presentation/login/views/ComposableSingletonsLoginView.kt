/*
 * Holds fixed composable lambdas for the login screen's email and password labels and the login
 * button text. Because they are vals in a single object, every use shares the same lambda instance
 * instead of building a new one.
 */
package com.gartelio.kundali.bhagya.android.presentation.login.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsLoginView {
  @JvmField
  val emailLabel: @Composable () -> Unit = {
    Text(text = "Enter email")
  }

  @JvmField
  val passwordLabel: @Composable () -> Unit = {
    Text(text = "Enter password")
  }

  /**
   * Declared as a RowScope extension so it fits a button's row content slot; its 4 dp padding and
   * 16 sp font size apply only to this text.
   */
  @JvmField
  val loginButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Login", modifier
            = Modifier.padding(4.dp), fontSize = 16.sp)
  }
}
