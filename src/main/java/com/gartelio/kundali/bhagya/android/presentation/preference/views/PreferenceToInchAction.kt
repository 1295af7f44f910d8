/*
 * Wraps each received string in a PreferenceToInch event and forwards it, unchanged, to the
 * supplied event handler.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

class PreferenceToInchAction(
    val onTriggerEvent: (PreferenceEvents) -> Unit
): (String) -> Unit {

    override fun invoke(value: String) {
        onTriggerEvent(PreferenceEvents.PreferenceToInch(value))
    }

}
