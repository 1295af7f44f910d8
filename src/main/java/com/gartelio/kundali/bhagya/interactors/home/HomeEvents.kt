/*
 * A closed set of home-screen events; every event is a singleton object except ToggleFavourite,
 * which carries the profile it applies to.
 */
package com.gartelio.kundali.bhagya.interactors.home

import com.gartelio.kundali.bhagya.domain.model.Profile

sealed class HomeEvents {

    object GetConfig : HomeEvents()

    object GetPreferredProfiles : HomeEvents()

    object GetGrooms : HomeEvents()

    object GetBrides : HomeEvents()

    object NextPreferredPage : HomeEvents()

    object GetUser : HomeEvents()

    object NextGroomsPage : HomeEvents()

    object NextBridesPage : HomeEvents()

    object SearchProfiles : HomeEvents()

    object GetAllFavouriteProfiles : HomeEvents()

    /**
     * As a data class, two toggles built from equal profiles compare equal and share a hash code.
     */
    data class ToggleFavourite(val profile: Profile) : HomeEvents()

    object OnRemoveHeadMessageFromQueue : HomeEvents()

    object SignOut : HomeEvents()

    object PreferenceReload : HomeEvents()

}
