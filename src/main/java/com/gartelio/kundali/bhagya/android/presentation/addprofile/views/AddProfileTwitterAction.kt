/*
 * Returns a callback that wraps each received string in AddProfileEvents.Twitter and hands it to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal fun AddProfileTwitterAction(onTriggerEvent: (AddProfileEvents) -> Unit) =
    { it: String ->
        onTriggerEvent(AddProfileEvents.Twitter(it))
    }
