/*
 * Carries a profile under other JSON keys than ProfileDto, such as aplNo, surname, ft, inX and
 * EMailID; each key must match its property name exactly, case included.
 */
package com.gartelio.kundali.bhagya.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * All fields are nullable with null defaults, so missing keys decode as null. Unlike ProfileDto it
 * has no extra or priority field.
 */
@Serializable
data class ProfileSDto(
    val aplNo: String? = null,
    val firstName: String? = null,
    val surname: String? = null,
    val DOB: String? = null,
    val sex: String? = null,
    val ft: String? = null,
    val inX: String? = null,
    val nakshatra: String? = null,
    val rashi: String? = null,
    val gotra: String? = null,
    val qualification1: String? = null,
    val occupationSpec: String? = null,
    val place: String? = null,
    val preference: String? = null,
    val phone1: String? = null,
    val phone2: String? = null,
    val contactPerson: String? = null,
    val contactInfo: String? = null,
    val EMailID: String? = null,
    val specialComments: String? = null,
    val single: Boolean? = null,
    val active: Boolean? = null,
    val image: String? = null,
    val tob: String? = null,
    val pob: String? = null,
    val fb: String? = null,
    val insta: String? = null,
    val twitter: String? = null,
    val linkdn: String? = null
)
