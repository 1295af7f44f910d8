/*
 * Defines a serializable configuration record with four integer fields and twelve string fields.
 */
package com.gartelio.kundali.bhagya.datasource.network.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional, and input that
 * lacks a key decodes to 0 or an empty string instead of failing.
 */
@Serializable
data class ConfigDto (
    val profile : Int = 0,
    val profileS : Int = 0,
    val profileNU : Int = 0,
    val profileU : Int = 0,
    val fb : String = "",
    val insta : String = "",
    val twitter : String = "",
    val privacy : String = "",
    val terms : String = "",
    val donate : String = "",
    val whatsapp : String = "",
    val email : String = "",
    val about : String = "",
    val support : String = "",
    val baseUrl : String = "",
    val share : String = ""
)
