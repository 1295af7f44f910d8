package com.gartelio.kundali.bhagya.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing on decode become null; ages and heights stay
 * strings.
 */
@Serializable
data class SearchProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val location: String? = null,
    val regNo: String? = null,
    val sex: String? = null,
    val single: Boolean? = null,
    val fromAge: String? = null,
    val toAge: String? = null,
    val fromFeet: String? = null,
    val fromInch: String? = null,
    val toFeet: String? = null,
    val toInch: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val mobile: String? = null
)
