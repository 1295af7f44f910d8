/*
 * Passes each forgot-password event from the UI straight to the injected state manager, and the
 * view model keeps no state of its own.
 */
package com.gartelio.kundali.bhagya.android.presentation.forgotpassword.viewmodel

import androidx.lifecycle.ViewModel
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordEvents
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordStateManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForgotPasswordViewModel : ViewModel(), KoinComponent {

	/**
	 * Koin resolves this lazily on first access, so the manager's definition must be registered
	 * before the first event.
	 */
	val forgotPasswordStateManager: ForgotPasswordStateManager by inject()

	fun onTriggerEvent(forgotPasswordEvents: ForgotPasswordEvents) {
		forgotPasswordStateManager.onTriggerEvent(forgotPasswordEvents)
	}
}
