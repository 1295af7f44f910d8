/*
 * Holds the splash screen state: title, loading flag, message queue and profiles. Profiles stay
 * null until the state manager appends a load result.
 */
package com.gartelio.kundali.bhagya.interactors.splash

import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class SplashUiState(
    override val title: String = "Splash",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val profiles: List<Profile>? = null
) : UiState()
