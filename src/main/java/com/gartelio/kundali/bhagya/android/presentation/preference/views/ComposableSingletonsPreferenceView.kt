/*
 * Exposes the preference view's button texts and field labels as internal read-only properties,
 * each bound once to the value with its capitalized name, so every read returns that one object.
 * The first six and the last two take a RowScope receiver, as a Button's content does, and the
 * seven labels between them take none.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the preference view.
@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsPreferenceView {
  /**
   * Each value holds a fixed lambda, so every caller shares one instance.
   */
  internal val allGendersButtonText: @Composable RowScope.() -> Unit = AllGendersButtonText

  internal val maleButtonText: @Composable RowScope.() -> Unit = MaleButtonText

  internal val femaleButtonText: @Composable RowScope.() -> Unit = FemaleButtonText

  internal val allStatusesButtonText: @Composable RowScope.() -> Unit = AllStatusesButtonText

  internal val neverMarriedButtonText: @Composable RowScope.() -> Unit = NeverMarriedButtonText

  internal val secondMarriageButtonText: @Composable RowScope.() -> Unit = SecondMarriageButtonText

  /**
   * These take no receiver, so they fit a text field's label parameter.
   */
  internal val fromAgeLabel: @Composable () -> Unit = FromAgeLabel

  internal val toAgeLabel: @Composable () -> Unit = ToAgeLabel

  /**
   * Height has feet and inch labels for both ends.
   */
  internal val fromFeetLabel: @Composable () -> Unit = FromFeetLabel

  internal val fromInchLabel: @Composable () -> Unit = FromInchLabel

  internal val toFeetLabel: @Composable () -> Unit = ToFeetLabel

  internal val toInchLabel: @Composable () -> Unit = ToInchLabel

  internal val locationLabel: @Composable () -> Unit = LocationLabel

  /**
   * The two button texts take a RowScope receiver again.
   */
  internal val setPreferenceButtonText: @Composable RowScope.() -> Unit = SetPreferenceButtonText

  internal val clearPreferenceButtonText: @Composable RowScope.() -> Unit = ClearPreferenceButtonText
}
