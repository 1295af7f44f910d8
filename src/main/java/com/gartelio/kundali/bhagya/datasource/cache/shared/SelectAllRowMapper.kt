/*
 * Turns one row's 34 column values into a Profile_Entity, either from an untyped argument array or
 * from typed parameters. The untyped path checks the count, casts each slot to its column type and
 * forwards to the typed invoke, which passes every value to the constructor unchanged.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

/**
 * Builds a Profile_Entity from 34 row values. The order must match the constructor: dob_timestamp
 * fifth, the three Booleans at indexes 22 to 24, and priority last.
 */
private object SelectAllRowMapper : Lambda<Profile_Entity>(34), FunctionN<Profile_Entity> {
  /**
   * Kotlin on the JVM calls functions with more than 22 parameters through FunctionN, passing all
   * arguments in one array; this override is that entry point.
   */
  override fun invoke(vararg args: Any?): Profile_Entity {
    // A wrong count fails here, before any cast, so a short or long row never reaches the
    // constructor.
    if (args.size != 34) throw IllegalArgumentException("Expected 34 arguments")
    // Slots 4 and 33 go through Number, so any numeric type works, for example a Long 7 becomes
    // 7.0 for dob_timestamp. Every other slot must already hold exactly a String or Boolean, and a
    // null in any slot fails the cast with an exception.
    return invoke(args[0] as String, args[1] as String, args[2] as String, args[3] as String, (args[4] as Number).toDouble(), args[5] as String, args[6] as String, args[7] as String, args[8] as String, args[9] as String, args[10] as String, args[11] as String, args[12] as String, args[13] as String, args[14] as String, args[15] as String, args[16] as String, args[17] as String, args[18] as String, args[19] as String, args[20] as String, args[21] as String, args[22] as Boolean, args[23] as Boolean, args[24] as Boolean, args[25] as String, args[26] as String, args[27] as String, args[28] as String, args[29] as String, args[30] as String, args[31] as String, args[32] as String, (args[33] as Number).toLong())
  }

  /**
   * The parameter order here is the constructor's order, so the two stay in step only if both
   * change together.
   */
  operator fun invoke(reg_no: String, first_name: String, last_name: String, dob: String, dob_timestamp: Double, age: String, sex: String, feet: String, inch: String, nakshatra: String, rashi: String, gotra: String, qualification: String, working: String, location: String, details: String, phone_number: String, mobile: String, contact: String, address: String, email: String, additional: String, favourite: Boolean, single: Boolean, active: Boolean, image: String, tob: String, pob: String, fb: String, insta: String, twitter: String, linkdn: String, extra: String, priority: Long): Profile_Entity = Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
      )
}
