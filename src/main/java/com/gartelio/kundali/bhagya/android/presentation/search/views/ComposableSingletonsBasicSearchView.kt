/*
 * Holds the fixed label and button texts for a basic search form as lambdas in one singleton
 * object, created on first access so repeated uses share each instance. The location, email, phone
 * and mobile labels repeat the text of their namesakes in ComposableSingletonsAdvancedSearchView,
 * but they are separate objects.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsBasicSearchView {
  internal val firstNameLabel: @Composable () -> Unit = {
    Text(text = "Enter First Name")
  }

  internal val lastNameLabel: @Composable () -> Unit = {
    Text(text = "Enter Last Name")
  }

  internal val locationLabel: @Composable () -> Unit = {
    Text(text = "Enter Location")
  }

  internal val emailLabel: @Composable () -> Unit = {
    Text(text = "Enter Email")
  }

  internal val phoneNumberLabel: @Composable () -> Unit = {
    Text(text = "Enter Phone Number")
  }

  internal val mobileNumberLabel: @Composable () -> Unit = {
    Text(text = "Enter Mobile Number")
  }

  /**
   * Needs a RowScope receiver, so it can only be placed in a row-content slot.
   */
  internal val searchButtonText: @Composable RowScope.() -> Unit = {
    Text(modifier = Modifier.padding(4.dp), text = "Search", fontSize = 16.sp)
  }
}
