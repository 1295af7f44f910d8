/*
 * Builds a Profile_Entity from one row's 34 values, given either as typed parameters or as an
 * untyped argument array from a cursor mapper. The array entry point checks the count, casts each
 * slot and forwards to the typed entry point. That entry point passes the values, in the same
 * order, straight to the Profile_Entity constructor.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity
import kotlin.jvm.functions.FunctionN

internal object SearchProfilesRowFactory : FunctionN<Profile_Entity> {
  /**
   * Matches the size check in invoke(vararg), so callers can see how many arguments it accepts.
   */
  override val arity: Int
    get() = 34

  /**
   * Parameter order follows the order in which the cursor mappers read columns. Swapping two
   * String parameters would still compile but would store values in the wrong fields.
   */
  operator fun invoke(
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ): Profile_Entity = Profile_Entity(reg_no, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch,
      nakshatra, rashi, gotra, qualification, working, location, details, phone_number, mobile,
      contact, address, email, additional, favourite, single, active, image, tob, pob, fb,
      insta, twitter, linkdn, extra, priority)

  override fun invoke(vararg args: Any?): Profile_Entity {
    // Any other count, for example 33 values, fails here before any cast is tried.
    if (args.size != 34) throw IllegalArgumentException("Expected 34 arguments")
    // Slots 4 and 33 go through Number, so any numeric box is accepted and widened. For example,
    // an Int 7 in slot 4 becomes 7.0. Every other slot must already have the exact type, or the
    // cast throws ClassCastException, and a null there fails the cast too.
    return invoke(args[0] as String, args[1] as String, args[2] as String, args[3] as String,
        (args[4] as Number).toDouble(), args[5] as String, args[6] as String, args[7] as String, args[8] as String, args[9] as String,
        args[10] as String, args[11] as String, args[12] as String, args[13] as String, args[14] as String,
        args[15] as String, args[16] as String, args[17] as String, args[18] as String, args[19] as String,
        args[20] as String, args[21] as String, args[22] as Boolean, args[23] as Boolean, args[24] as Boolean,
        args[25] as String, args[26] as String, args[27] as String, args[28] as String, args[29] as String,
        args[30] as String, args[31] as String, args[32] as String, (args[33] as Number).toLong())
  }
}
