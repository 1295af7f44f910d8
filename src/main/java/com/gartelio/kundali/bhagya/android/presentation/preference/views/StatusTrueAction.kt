/*
 * A no-argument callback that passes a PreferenceStatus event carrying true to onTriggerEvent on
 * every invocation.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents

internal class StatusTrueAction(
    private val onTriggerEvent: (PreferenceEvents) -> Unit
) : () -> Unit {

    override fun invoke() {
        onTriggerEvent(PreferenceEvents.PreferenceStatus(true))
    }

}
