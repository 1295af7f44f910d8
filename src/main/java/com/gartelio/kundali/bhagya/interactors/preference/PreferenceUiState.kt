/*
 * Holds the preference screen's state: its title, a loading flag, a queue of pending messages and
 * the current SearchProfile. The defaults describe an idle screen with no queued messages.
 */
package com.gartelio.kundali.bhagya.interactors.preference

import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class PreferenceUiState(
    override val title: String = "Preference",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val userPreference: SearchProfile = SearchProfile()
) : UiState()
