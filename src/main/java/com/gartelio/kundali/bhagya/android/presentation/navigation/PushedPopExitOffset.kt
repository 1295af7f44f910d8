/*
 * Returns a fixed 300-pixel rightward target offset and ignores the width argument.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

internal val PushedPopExitOffset: (Int) -> Int = { 300 }
