/*
 * Holds one profile record as an immutable value, with a readable multi-line text form for logging
 * or debugging.
 */
package com.gartelio.kundali.bhagya.datasource.cache

/**
 * Being a data class, equality, hashCode and copy use every constructor property, so two profiles
 * with the same reg_no but any other differing field are unequal.
 */
data class Profile_Entity (

    val reg_no: String,
    val first_name: String,
    val last_name: String,
    val dob: String,
    val dob_timestamp: Double,
    val age: String,
    val sex: String,
    val feet: String,
    val inch: String,
    val nakshatra: String,
    val rashi: String,
    val gotra: String,
    val qualification: String,
    val working: String,
    val location: String,
    val details: String,
    val phone_number: String,
    val mobile: String,
    val contact: String,
    val address: String,
    val email: String,
    val additional: String,
    val favourite: Boolean,
    val single: Boolean,
    val active: Boolean,
    val image: String,
    val tob: String,
    val pob: String,
    val fb: String,
    val insta: String,
    val twitter: String,
    val linkdn: String,
    val extra: String,
    val priority: Long
){

    /**
     * Replaces the generated single-line toString with one field per line.
     */
    override fun toString(): String {
        // trimMargin strips leading whitespace through the "|" on each line and drops the blank
        // first and last lines, so output begins "Profile_Entity [" with fields indented two
        // spaces.
        return """
  |Profile_Entity [
  |  reg_no: $reg_no
  |  first_name: $first_name
  |  last_name: $last_name
  |  dob: $dob
  |  dob_timestamp: $dob_timestamp
  |  age: $age
  |  sex: $sex
  |  feet: $feet
  |  inch: $inch
  |  nakshatra: $nakshatra
  |  rashi: $rashi
  |  gotra: $gotra
  |  qualification: $qualification
  |  working: $working
  |  location: $location
  |  details: $details
  |  phone_number: $phone_number
  |  mobile: $mobile
  |  contact: $contact
  |  address: $address
  |  email: $email
  |  additional: $additional
  |  favourite: $favourite
  |  single: $single
  |  active: $active
  |  image: $image
  |  tob: $tob
  |  pob: $pob
  |  fb: $fb
  |  insta: $insta
  |  twitter: $twitter
  |  linkdn: $linkdn
  |  extra: $extra
  |  priority: $priority
  |]
  """.trimMargin()
    }

}
