/*
 * Returns a callback that wraps each time-of-birth string in AddProfileEvents.Tob and passes it to
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal fun AddProfileTobAction(onTriggerEvent: (AddProfileEvents) -> Unit) =
    { it: String ->
        onTriggerEvent(AddProfileEvents.Tob(it))
    }
