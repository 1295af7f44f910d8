/*
 * Holds the forgot-password screen state, which defaults to a fixed title, not loading, an empty
 * message queue and no email; the state manager replaces it through copy on each change.
 */
package com.gartelio.kundali.bhagya.interactors.forgotpassword

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class ForgotPasswordUiState  constructor( override val title: String ="Forgot Password",
                                               override val isLoading: Boolean = false,
                                               override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
                                                val email :String? = null) : UiState()
