/*
 * Converts search filters to and from JSON with kotlinx.serialization, checking on decode that the
 * age and height ranges are in order. Encoding does no checks; decoding throws on a reversed
 * range.
 */
package com.gartelio.kundali.bhagya.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every field is nullable with a null default, so any subset of filters can be set; numbers are
 * kept as strings.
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

/**
 * The default Json leaves out fields still at their null default.
 */
fun SearchProfile.toSearchString(): String = Json.encodeToString(this)
fun String.fromSearchString(): SearchProfile {
  /**
   * Every field has a default, so a key missing from the JSON decodes to null.
   */
  val searchProfile: SearchProfile = Json.decodeFromString(this)
  /**
   * Only checked when both bounds are non-empty; a non-numeric value makes toInt throw
   * NumberFormatException.
   */
  if (searchProfile.fromAge.isNullOrEmpty().not() && searchProfile.toAge.isNullOrEmpty().not()) {
    // Equal bounds pass: 25 to 25 is accepted, 30 to 25 throws.
    if (!(searchProfile.fromAge?.toInt()!! <= searchProfile.toAge?.toInt()!!)) {
      throw  Exception("From Age cannot be greater than To Age")
    }

  }
  if (searchProfile.fromFeet.isNullOrEmpty().not() && searchProfile.toFeet.isNullOrEmpty().not()
  ) {
    // Example: 5 ft 9 to 5 ft 4 fails the inch check below, while 5 ft 9 to 6 ft 2 passes because
    // the feet differ.
    if (!(searchProfile.fromFeet?.toInt()!! <= searchProfile.toFeet?.toInt()!!)) {
      throw  Exception("From Feet cannot be greater than To Feet")
    }
    // Inches are only compared when both heights have the same feet value
    if ((searchProfile.fromFeet?.toInt() == searchProfile.toFeet?.toInt()) &&
        searchProfile.fromInch.isNullOrEmpty().not() && searchProfile.toInch.isNullOrEmpty().not() &&
        !(searchProfile.fromInch?.toInt()!! <= searchProfile.toInch?.toInt()!!)
    ) {
      throw  Exception("From Inch cannot be greater than To Inch")
    }
  }

  return searchProfile
}

// Pads single-digit inch values with a leading zero
fun String?.toProperInches(): String? = if ((this ?: "").length <= 1) "0${this ?: ""}" else this
