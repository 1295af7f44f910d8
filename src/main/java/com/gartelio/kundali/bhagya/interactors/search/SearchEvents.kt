/*
 * A sealed event hierarchy for search: the data-free objects are singletons, while each data class
 * carries exactly one nullable value, such as a name, contact detail, registration number, age or
 * height part.
 */
package com.gartelio.kundali.bhagya.interactors.search

/**
 * Being sealed lets a `when` over SearchEvents be exhaustive without an else branch, so adding a
 * subclass forces every such `when` to handle it.
 */
sealed class SearchEvents {
    object BasicSearch: SearchEvents()
    object RegNumberSearch: SearchEvents()
    object AdvancedSearch: SearchEvents()
    object ResetSearch: SearchEvents()

    /**
     * Data-class equality compares searchTabItem, so two events for the same tab are equal.
     */
    data class SetSearchTabItem(
        val searchTabItem: SearchTabItem
    ): SearchEvents()

    object OnRemoveHeadMessageFromQueue: SearchEvents()

    data class BasicSearchFirstName(
        val firstName: String?
    ): SearchEvents()

    data class BasicSearchLastName(
        val lastName: String?
    ): SearchEvents()

    data class BasicSearchLocation(
        val location: String?
    ): SearchEvents()

    data class BasicSearchEmail(
        val email: String?
    ): SearchEvents()

    data class BasicSearchPhoneNumber(
        val phoneNumber: String?
    ): SearchEvents()

    data class BasicSearchMobileNumber(
        val mobileNumber: String?
    ): SearchEvents()


    data class RegNumberSearchId(
        val regNo: String?
    ): SearchEvents()


    data class AdvancedSearchSex(
        val sex: String?
    ): SearchEvents()

    /**
     * The nullable Boolean allows three states: true, false and null.
     */
    data class AdvancedSearchStatus(
        val single: Boolean?
    ): SearchEvents()

    /**
     * Ages stay Strings, so null, empty or non-numeric text can arrive and any conversion happens
     * elsewhere.
     */
    data class AdvancedSearchFromAge(
        val fromAge: String?
    ): SearchEvents()

    data class AdvancedSearchToAge(
        val toAge: String?
    ): SearchEvents()

    /**
     * Height is split into separate feet and inch events for each bound, making four independent
     * values.
     */
    data class AdvancedSearchFromFeet(
        val fromFeet: String?
    ): SearchEvents()

    data class AdvancedSearchFromInch(
        val fromInch: String?
    ): SearchEvents()

    data class AdvancedSearchToFeet(
        val toFeet: String?
    ): SearchEvents()

    data class AdvancedSearchToInch(
        val toInch: String?
    ): SearchEvents()

    data class AdvancedSearchLocation(
        val location: String?
    ): SearchEvents()

    data class AdvancedSearchEmail(
        val email: String?
    ): SearchEvents()

    data class AdvancedSearchPhoneNumber(
        val phoneNumber: String?
    ): SearchEvents()

    data class AdvancedSearchMobileNumber(
        val mobileNumber: String?
    ): SearchEvents()
}
