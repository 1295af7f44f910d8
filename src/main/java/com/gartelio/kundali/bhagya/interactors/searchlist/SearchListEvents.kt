/*
 * Lists the actions the search result list can receive: running a search, paging, loading the
 * user, toggling a favourite and dropping the head message.
 */
package com.gartelio.kundali.bhagya.interactors.searchlist

import com.gartelio.kundali.bhagya.domain.model.Profile

sealed class SearchListEvents {
    data class SearchProfiles(val search: String?): SearchListEvents()
    object NextPage: SearchListEvents()
    object GetUser: SearchListEvents()
    data class ToggleFavourite(val profile: Profile): SearchListEvents()
    object OnRemoveHeadMessageFromQueue : SearchListEvents()
}
