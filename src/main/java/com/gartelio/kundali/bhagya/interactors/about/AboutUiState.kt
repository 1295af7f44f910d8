/*
 * An immutable snapshot of the About screen with its title, loading flag, pending message queue
 * and loaded config. Every field has a default, so AboutUiState() is a valid starting state, and
 * changes are made through copy.
 */
package com.gartelio.kundali.bhagya.interactors.about

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class AboutUiState (
    override val title: String = "About GSB-KundaliBhagya",
    override val isLoading: Boolean = false,
    override val queue : Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val config: Config = Config(),
) : UiState()
