/*
 * Pairs a positive button's text with its no-argument callback.
 */
package com.gartelio.kundali.bhagya.domain.util

data class PositiveAction(
    val positiveBtnTxt: String,
    val onPositiveAction: () -> Unit
)
