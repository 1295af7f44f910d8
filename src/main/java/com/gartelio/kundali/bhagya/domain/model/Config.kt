/*
 * Holds four integer profile values and twelve string fields as one serializable value; every
 * field has a zero or empty default, so decoding succeeds when keys are absent.
 */
package com.gartelio.kundali.bhagya.domain.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer lets kotlinx.serialization formats encode and decode this class.
 */
@Serializable
data class Config(
    val profile: Int = 0,
    val profileS: Int = 0,
    val profileNU: Int = 0,
    val profileU: Int = 0,
    val fb: String = "",
    val insta: String = "",
    val twitter: String = "",
    val privacy: String = "",
    val terms: String = "",
    val donate: String = "",
    val whatsapp: String = "",
    val email: String = "",
    val about: String = "",
    val support: String = "",
    val baseUrl: String = "",
    val share: String = ""
)
