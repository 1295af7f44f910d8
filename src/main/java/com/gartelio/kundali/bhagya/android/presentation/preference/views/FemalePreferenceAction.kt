/*
 * A no-argument callback that passes a PreferenceSex event carrying the literal "F" to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class FemalePreferenceAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(PreferenceEvents.PreferenceSex("F"))
    }

}
