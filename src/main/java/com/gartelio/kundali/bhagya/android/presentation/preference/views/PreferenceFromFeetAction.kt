/*
 * A string callback that wraps each received value, unparsed and empty strings included, in
 * PreferenceFromFeet for onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class PreferenceFromFeetAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        onTriggerEvent(PreferenceEvents.PreferenceFromFeet(it))
    }

}
