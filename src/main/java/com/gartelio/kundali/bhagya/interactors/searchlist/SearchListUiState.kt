/*
 * Immutable state for a paged profile search list; as a data class it changes through copy, giving
 * a new snapshot each time.
 */
package com.gartelio.kundali.bhagya.interactors.searchlist

import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

/**
 * All fields have defaults, so SearchListUiState() is the empty starting state: no search, page 1,
 * no profiles and an empty message queue.
 */
data class SearchListUiState(
    override val title: String = "Profile List",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val search: SearchProfile? = null,
    val page: Int = 1,
    val profiles: List<Profile> = listOf(),
    val user: User = User(),
    val favouriteMap: Map<String, Boolean> = mapOf<String, Boolean>()
) : UiState()
