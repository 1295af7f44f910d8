/*
 * Holds the registration screen's state: the shared UiState title, loading flag and message queue,
 * plus entered credentials, remember-me choice, optional user and Config.
 */
package com.gartelio.kundali.bhagya.interactors.register

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

/**
 * As a data class it can be changed via copy() and compared by value; defaults start unloaded,
 * rememberMe on.
 */
data class RegisterUiState(
    override val title: String = "Register",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val userCredentials: UserCredentials = UserCredentials(),
    val rememberMe: Boolean = true,
    val user: User? = null,
    val config: Config = Config()
): UiState()
