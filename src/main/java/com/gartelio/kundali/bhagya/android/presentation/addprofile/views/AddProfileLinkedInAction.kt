/*
 * Returns a callback that wraps each received string in AddProfileEvents.Linkdn and hands it to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal fun AddProfileLinkedInAction(onTriggerEvent: (AddProfileEvents) -> Unit) =
    { it: String ->
        onTriggerEvent(AddProfileEvents.Linkdn(it))
    }
