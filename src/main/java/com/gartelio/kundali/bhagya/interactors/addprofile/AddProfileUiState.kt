/*
 * Describes the add-profile screen's immutable UI state; each default instance starts not loading,
 * with an empty profile and config and its own new empty message queue, since the default list is
 * created per construction.
 */
package com.gartelio.kundali.bhagya.interactors.addprofile

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class AddProfileUiState(
    override val title: String = "Add Profile",
    override val isLoading: Boolean = false,
    /**
     * This holds a list of unread errors, and info messages
     */
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val profile: Profile = Profile(),
    val config: Config = Config(),
) : UiState()
