/*
 * Hides the software keyboard when a Compose keyboard action fires, ignoring the action scope;
 * with a null controller the call does nothing.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardOnDetails (private val keyboardController: SoftwareKeyboardController?) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
