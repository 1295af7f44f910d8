/*
 * Lists the events the preference screen can raise, as a sealed class so that a when over them can
 * be checked for completeness. Four objects carry no data; each of the other nine carries one
 * nullable value.
 */
package com.gartelio.kundali.bhagya.interactors.preference

sealed class PreferenceEvents {

    object GetPreference : PreferenceEvents()

    object SetPreference : PreferenceEvents()

    object ClearPreference : PreferenceEvents()

    object OnRemoveHeadMessageFromQueue : PreferenceEvents()

    data class PreferenceSex(val sex: String?) : PreferenceEvents()

    data class PreferenceStatus(val single: Boolean?) : PreferenceEvents()

    data class PreferenceFromAge(val fromAge: String?) : PreferenceEvents()

    data class PreferenceToAge(val toAge: String?) : PreferenceEvents()

    /**
     * Height bounds arrive as feet and inch strings in separate events.
     */
    data class PreferenceFromFeet(val fromFeet: String?) : PreferenceEvents()

    data class PreferenceFromInch(val fromInch: String?) : PreferenceEvents()

    data class PreferenceToFeet(val toFeet: String?) : PreferenceEvents()

    data class PreferenceToInch(val toInch: String?) : PreferenceEvents()

    data class PreferenceLocation(val location: String?) : PreferenceEvents()
}
