/*
 * A no-argument callback that passes PreferenceStatus carrying null, rather than true or false, to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class StatusNotSetAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(PreferenceEvents.PreferenceStatus(null))
    }

}
