/*
 * A no-argument callback that passes PreferenceSex carrying null, rather than "M" or "F", to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class SexNotSetAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(PreferenceEvents.PreferenceSex(null))
    }

}
