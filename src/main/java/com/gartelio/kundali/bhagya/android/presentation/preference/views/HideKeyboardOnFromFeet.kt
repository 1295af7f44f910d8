/*
 * A keyboard-action callback that hides the software keyboard when invoked and ignores its
 * KeyboardActionScope argument.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardOnFromFeet(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {

    override fun invoke(action: KeyboardActionScope) {
        // The call does nothing when the controller is null.
        keyboardController?.hide()
    }

}
