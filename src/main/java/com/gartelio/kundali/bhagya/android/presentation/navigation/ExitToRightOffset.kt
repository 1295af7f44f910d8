/*
 * Always returns 300 pixels and ignores the width passed in.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

internal val ExitToRightOffset: (Int) -> Int = { 300 }
