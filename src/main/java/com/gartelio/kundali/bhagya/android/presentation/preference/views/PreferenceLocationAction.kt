/*
 * A string callback that wraps each received value, unparsed and empty strings included, in
 * PreferenceLocation for onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class PreferenceLocationAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onTriggerEvent(PreferenceEvents.PreferenceLocation(it))
    }

}
