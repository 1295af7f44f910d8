/*
 * Wraps a single optional registration-number search term, null by default.
 */
package com.gartelio.kundali.bhagya.interactors.search

data class IdSearch(
    val regNo: String? = null
)
