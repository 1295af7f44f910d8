/*
 * Turns a ForgotPasswordViewModel into a plain event callback that passes each
 * ForgotPasswordEvents value to onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import com.gartelio.kundali.bhagya.android.presentation.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordEvents

/**
 * As a data class, two handlers that wrap the same model compare equal.
 */
internal data class ForgotPasswordTriggerHandler(private val model: ForgotPasswordViewModel) : (ForgotPasswordEvents) -> Unit {
	override fun invoke(event: ForgotPasswordEvents) {
		model.onTriggerEvent(event)
	}
}
