package com.gartelio.kundali.bhagya.interactors

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue

/**
 * This represents a particular state of the UI.
 */
abstract class UiState {

    /**
     * data class attributes that are common across all screens
     */
    abstract val queue: Queue<GenericMessageInfo>
    /**
     * Every screen state must supply a title and loading flag alongside its message queue.
     */
    abstract val title: String
    abstract val isLoading: Boolean

}
