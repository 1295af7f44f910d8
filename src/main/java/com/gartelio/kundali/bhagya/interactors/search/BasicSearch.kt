/*
 * Carries optional basic-search criteria by name, location and contact details, each null by
 * default.
 */
package com.gartelio.kundali.bhagya.interactors.search

data class BasicSearch(
    val firstName: String? = null,
    val lastName: String? = null,
    val location: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val mobile: String? = null
)
