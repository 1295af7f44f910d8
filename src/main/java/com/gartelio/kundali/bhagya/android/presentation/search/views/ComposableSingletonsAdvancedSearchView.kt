/*
 * Holds the fixed Compose text content for an advanced search form as lambdas stored in one
 * singleton object, created when the object is first accessed so every later reference reuses the
 * same instance. Lambdas with a RowScope receiver can only be called inside a row scope, such as a
 * Material Button's content slot. The receiverless ones fit plain slots, such as a text field
 * label. Nothing here holds state or depends on call order.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsAdvancedSearchView {
  /**
   * The six gender and marital-status button texts all use 12.sp, while searchButtonText uses
   * 16.sp.
   */
  internal val allGendersButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "All", fontSize = 12.sp)
  }

  internal val maleButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Male", fontSize = 12.sp)
  }

  internal val femaleButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Female", fontSize = 12.sp)
  }

  /**
   * Same text as allGendersButtonText but a separate instance, so editing one leaves the other unchanged.
   */
  internal val allStatusesButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "All", fontSize = 12.sp)
  }

  internal val neverMarriedButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Never Married", fontSize = 12.sp)
  }

  internal val secondMarriageButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Second", fontSize = 12.sp)
  }

  internal val fromAgeLabel: @Composable () -> Unit = {
    Text(text = "From Age")
  }

  internal val toAgeLabel: @Composable () -> Unit = {
    Text(text = "To Age")
  }

  internal val fromFeetLabel: @Composable () -> Unit = {
    Text(text = "Feet")
  }

  internal val fromInchLabel: @Composable () -> Unit = {
    Text(text = "Inch")
  }

  /**
   * Repeats fromFeetLabel, as toInchLabel repeats fromInchLabel. Each use holds its own instance.
   */
  internal val toFeetLabel: @Composable () -> Unit = {
    Text(text = "Feet")
  }

  internal val toInchLabel: @Composable () -> Unit = {
    Text(text = "Inch")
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
   * The only entry with a Modifier, which adds 4.dp of padding on every side of the text.
   */
  internal val searchButtonText: @Composable RowScope.() -> Unit = {
    Text(modifier = Modifier.padding(4.dp), text = "Search", fontSize = 16.sp)
  }
}
