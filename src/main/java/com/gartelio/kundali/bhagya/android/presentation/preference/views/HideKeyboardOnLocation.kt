/*
 * Hides the software keyboard whenever a keyboard action fires, ignoring the action scope it
 * receives.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnLocation(
    val keyboardController: SoftwareKeyboardController?
): (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // If no controller was supplied, this call does nothing.
        keyboardController?.hide()
    }

}
