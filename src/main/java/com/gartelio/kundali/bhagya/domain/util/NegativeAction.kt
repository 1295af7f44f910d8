/*
 * Pairs a negative button's text with its no-argument callback.
 */
package com.gartelio.kundali.bhagya.domain.util

data class NegativeAction(
    val negativeBtnTxt: String,
    val onNegativeAction: () -> Unit
)
