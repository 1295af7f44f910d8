package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(
    val keyboardController: SoftwareKeyboardController?
): Function1<KeyboardActionScope, Unit> {

    /**
     * Does nothing when no keyboard controller is available; the scope is unused.
     */
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
