/*
 * Returns a fixed exit offset of 300 pixels to the left, whatever the width.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

object SlideOutOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -300
    }
}
