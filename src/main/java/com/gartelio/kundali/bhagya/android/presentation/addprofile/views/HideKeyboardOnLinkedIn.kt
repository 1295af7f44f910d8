/*
 * Returns a keyboard-action handler for the LinkedIn field that hides the software keyboard, and
 * does nothing if the controller is null.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun HideKeyboardOnLinkedIn(keyboardController: SoftwareKeyboardController?): (KeyboardActionScope) -> Unit =
    { _: KeyboardActionScope -> keyboardController?.hide() }
