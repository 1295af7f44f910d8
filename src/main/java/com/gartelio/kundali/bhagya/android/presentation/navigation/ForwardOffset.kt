package com.gartelio.kundali.bhagya.android.presentation.navigation

// Fixed horizontal slide offset, independent of the full width.
internal object ForwardOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        // fullWidth is ignored: a width of 1080 or 400 both give 300 px.
        return 300
    }

}
