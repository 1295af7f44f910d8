/*
 * A no-argument callback that dispatches the SetPreference event and then runs onSetPreference.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class SetPreferenceAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit,
    private val onSetPreference: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // If onTriggerEvent throws, onSetPreference is skipped.
        onTriggerEvent(PreferenceEvents.SetPreference)
        onSetPreference()
    }

}
