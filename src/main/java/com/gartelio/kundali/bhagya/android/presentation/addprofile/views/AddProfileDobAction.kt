/*
 * Returns a callback that wraps each date-of-birth string it receives in AddProfileEvents.DOB and
 * passes it to onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal fun AddProfileDobAction(onTriggerEvent: (AddProfileEvents) -> Unit) =
    { it: String ->
        onTriggerEvent(AddProfileEvents.DOB(it))
    }
