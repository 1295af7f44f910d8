/*
 * Holds one person's profile as an immutable record, apart from the favourite flag, and turns it
 * into a labelled multi-line text. That text ends with a prompt to attach the profile image in
 * mail or WhatsApp.
 */
package com.gartelio.kundali.bhagya.domain.model

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Since
 * favourite is a var inside a data class, changing it also changes equals and hashCode results.
 */
data class Profile(
    val regNo: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val DOB: String? = null,
    val age: String? = null,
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
    var favourite: Boolean = false,
    val single: Boolean? = true,
    val active: Boolean? = true,
    val preferred: Boolean? = true,
    val image: String? = "",
    val tob: String? = "",
    val pob: String? = "",
    val fb: String? = "",
    val insta: String? = "",
    val twitter: String? = "",
    val linkdn: String? = "",
    val extra: String? = "",
    val priority: Int? = 0

) {

    /**
     * Replaces the generated data-class toString, so logging a Profile prints this text instead of
     * every field. regNo, inch, image, extra, priority and the Boolean flags are not printed.
     */
    override fun toString(): String {

        // Each null field becomes an empty string, so labels always appear. For example, a Profile
        // with only firstName "Asha" starts "\n First Name = Asha, \n Last Name = , ...".
        return "\n First Name = " + (firstName ?: "") + ", \n Last Name = " + (lastName ?: "") + ", \n Date of Birth = " + (DOB
                ?: "") + ", \n Time of Birth = " + (tob
                ?: "") + ", \n Place of Birth = " + (pob ?: "") + ", \n Age = " + (age
                ?: "") + ", \n Gender = " + (sex ?: "") + ", \n Height = " + (feet
                ?: "") +  " \n Nakshatra = " + (nakshatra ?: "") + ", \n Rashi = " + (rashi
                ?: "") + ", \n Gotra = " + (gotra
                ?: "") + ", \n Qualification = " + (qualification ?: "") + ", \n Working = " + (working ?: "") + ", \n Location = " + (location
                ?: "") + ", \n Details = " + (details
                ?: "") + ", \n PhoneNumber = " + (phoneNumber ?: "") + ", \n Mobile = " + (mobile
                ?: "") + ", \n Created by & Relation = " + (contact
                ?: "") + ", \n Address = " + (address ?: "") + ", \n Email = " + (email
                ?: "") + ", \n Additional Information = " + (additional ?: "") + ", \n Facebook Link = " + (fb
                ?: "") + ", \n Instagram Link = " + (insta ?: "") + ", \n Twitter Link = " + (twitter
                ?: "") + ", \n LinkedIn Link = " + (linkdn ?: "") + ", \n\n Attach the Profile Image in mail or share in whatsapp"
        }

    }
