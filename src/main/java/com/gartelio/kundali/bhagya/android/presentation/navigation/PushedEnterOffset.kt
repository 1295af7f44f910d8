/*
 * Returns a fixed 300-pixel start offset whatever the width is.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

internal val PushedEnterOffset: (Int) -> Int = { 300 }
