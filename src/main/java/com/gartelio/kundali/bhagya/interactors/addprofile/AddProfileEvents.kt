/*
 * Defines a closed set of events: one singleton with no payload plus twenty-five data classes,
 * each wrapping a single nullable String value for one named field.
 */
package com.gartelio.kundali.bhagya.interactors.addprofile

/**
 * Because the class is sealed, every subclass is declared here, so a Kotlin when over
 * AddProfileEvents can be exhaustive without an else branch, and adding a subclass makes each such
 * when expression fail to compile until it handles the new case.
 */
sealed class AddProfileEvents{
    /**
     * As an object, every use is the same instance, so it carries no data.
     */
    object GetConfig: AddProfileEvents()
    /**
     * Null is a legal value here and in every field below; data-class equality makes two events
     * with the same string equal.
     */
    data class FirstName(val firstName: String?): AddProfileEvents()
    data class LastName(val lastName: String?): AddProfileEvents()
    data class DOB(val dob: String?): AddProfileEvents()
    data class Tob(val tob: String?): AddProfileEvents()
    data class Pob(val pob: String?): AddProfileEvents()
    data class Age(val age: String?): AddProfileEvents()
    data class Sex(val sex: String?): AddProfileEvents()
    data class Feet(val feet: String?): AddProfileEvents()
    data class Nakshatra(val nakshatra: String?): AddProfileEvents()
    data class Rashi(val rashi: String?): AddProfileEvents()
    data class Gotra(val gotra: String?): AddProfileEvents()
    data class Qualification(val qualification: String?): AddProfileEvents()
    data class Working(val working: String?): AddProfileEvents()
    data class Location(val location: String?): AddProfileEvents()
    data class Details(val details: String?): AddProfileEvents()
    data class PhoneNumber(val phoneNumber: String?): AddProfileEvents()
    data class Mobile(val mobile: String?): AddProfileEvents()
    data class Contact(val contact: String?): AddProfileEvents()
    data class Address(val address: String?): AddProfileEvents()
    data class Email(val email: String?): AddProfileEvents()
    data class Additional(val additional: String?): AddProfileEvents()
    data class Fb(val fb: String?): AddProfileEvents()
    data class Insta(val insta: String?): AddProfileEvents()
    data class Twitter(val twitter: String?): AddProfileEvents()
    data class Linkdn(val linkdn: String?): AddProfileEvents()
}
