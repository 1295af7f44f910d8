package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the preference view.
@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsPreferenceViewKt {
  /**
   * Each value holds a fixed lambda, so every caller shares one instance. Numbering does not
   * follow the target names: lambda_2 to lambda_6 point to 8 to 12.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = PreferenceViewSingletons1

  internal val lambda_2: @Composable RowScope.() -> Unit = PreferenceViewSingletons8

  internal val lambda_3: @Composable RowScope.() -> Unit = PreferenceViewSingletons9

  internal val lambda_4: @Composable RowScope.() -> Unit = PreferenceViewSingletons10

  internal val lambda_5: @Composable RowScope.() -> Unit = PreferenceViewSingletons11

  internal val lambda_6: @Composable RowScope.() -> Unit = PreferenceViewSingletons12

  /**
   * From here the lambdas take no RowScope receiver, so they fit plain composable slots.
   */
  internal val lambda_7: @Composable () -> Unit = PreferenceViewSingletons13

  internal val lambda_8: @Composable () -> Unit = PreferenceViewSingletons14

  internal val lambda_9: @Composable () -> Unit = PreferenceViewSingletons15

  /**
   * lambda_10 to lambda_13 point to 2 to 5.
   */
  internal val lambda_10: @Composable () -> Unit = PreferenceViewSingletons2

  internal val lambda_11: @Composable () -> Unit = PreferenceViewSingletons3

  internal val lambda_12: @Composable () -> Unit = PreferenceViewSingletons4

  internal val lambda_13: @Composable () -> Unit = PreferenceViewSingletons5

  /**
   * lambda_14 and lambda_15 point to 6 and 7.
   */
  internal val lambda_14: @Composable RowScope.() -> Unit = PreferenceViewSingletons6

  internal val lambda_15: @Composable RowScope.() -> Unit = PreferenceViewSingletons7
}
