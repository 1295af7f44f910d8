/*
 * Describes the login screen's state as a data class built on UiState, whose defaults give the
 * first screen: title "Login", not loading, an empty message queue and blank credentials.
 */
package com.gartelio.kundali.bhagya.interactors.login

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

/**
 * rememberMe starts true and user starts null; as a data class, each new state comes from copy()
 * rather than by changing fields.
 */
data class LoginUiState(
    override val title: String = "Login",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val userCredentials: UserCredentials = UserCredentials(),
    val rememberMe: Boolean = true,
    val user: User? = null,
    val config: Config = Config(),
) : UiState()
