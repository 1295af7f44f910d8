/*
 * Forwards each text value it receives to the supplied callback, wrapped as an
 * AddProfileEvents.Email event, and adds nothing else.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal class EmailEvent (private val onTriggerEvent: (AddProfileEvents) -> Unit):(String)->Unit{
    override fun invoke(it:String) {
        onTriggerEvent(AddProfileEvents.Email(it))
    }
}
