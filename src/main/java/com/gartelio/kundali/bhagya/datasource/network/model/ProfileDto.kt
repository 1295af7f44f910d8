/*
 * Carries one profile as decoded by kotlinx.serialization, each property name serving exactly as
 * its JSON key, so the uppercase DOB key must match as written.
 */
package com.gartelio.kundali.bhagya.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so partial JSON still decodes. It has no dob_timestamp, age or
 * favourite field, unlike the Profile_Entity row, and priority is Int rather than Long.
 */
@Serializable
data class ProfileDto(
    val regNo: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val DOB: String? = null,
    val sex: String? = null,
    val feet: String? = null,
    val inch: String? = null,
    val nakshatra: String? = null,
    val rashi: String? = null,
    val gotra: String? = null,
    val qualification: String? = null,
    val working: String? = null,
    val location: String? = null,
    val details: String? = null,
    val phoneNumber: String? = null,
    val mobile: String? = null,
    val contact: String? = null,
    val address: String? = null,
    val email: String? = null,
    val additional: String? = null,
    val single: Boolean? = null,
    val active: Boolean? = null,
    val image: String? = null,
    val tob: String? = null,
    val pob: String? = null,
    val fb: String? = null,
    val insta: String? = null,
    val twitter: String? = null,
    val linkdn: String? = null,
    val extra: String? = null,
    val priority: Int? = null
)
