package com.gartelio.kundali.bhagya.android.presentation.navigation

/**
 * Returns a fixed 300 px whatever width it is passed, so it moves right.
 */
internal val NavExitSlideOffset34: (Int) -> Int = { 300 }
