/*
 * One section of DetailData, with an optional subheading and optional body text.
 */
package com.gartelio.kundali.bhagya.interactors.detail

data class DetailDataBody(
    var subHeading: String? = null,
    var body: String? = null
)
