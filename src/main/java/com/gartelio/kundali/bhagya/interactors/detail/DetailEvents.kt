/*
 * Sealed set of detail events: removing the head queued message, getting the user and config,
 * loading a profile by a nullable regNo, and toggling a profile's favourite.
 */
package com.gartelio.kundali.bhagya.interactors.detail

import com.gartelio.kundali.bhagya.domain.model.Profile

sealed class DetailEvents {
    object OnRemoveHeadMessageFromQueue: DetailEvents()

    object GetUser: DetailEvents()
    object GetConfig: DetailEvents()

    data class LoadProfile(val regNo: String?): DetailEvents()

    data class ToggleFavourite(val profile: Profile): DetailEvents()
}
