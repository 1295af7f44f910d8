/*
 * Builds a Profile_Entity from 34 column values, passing each argument straight through in the
 * same order. Its parameter list matches the mapper lambda that AdvancedSearchProfilesCursorMapper
 * takes, so ProfileEntityMapper::invoke fits that slot and yields typed entities.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity

private object ProfileEntityMapper {
  /**
   * Arguments are positional, so Profile_Entity's constructor must take the same fields in the
   * same order. Otherwise same-typed values, such as first_name and last_name, would silently
   * swap.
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
  ): Profile_Entity = Profile_Entity(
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
