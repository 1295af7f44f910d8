/*
 * Carries optional advanced-search criteria, with every field null by default.
 */
package com.gartelio.kundali.bhagya.interactors.search

data class AdvancedSearch(
    val sex: String? = null,
    val single: Boolean? = null,
    val fromAge: String? = null,
    val toAge: String? = null,
    val fromFeet: String? = null,
    val fromInch: String? = null,
    val toFeet: String? = null,
    val toInch: String? = null,
    val location: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val mobile: String? = null
)
