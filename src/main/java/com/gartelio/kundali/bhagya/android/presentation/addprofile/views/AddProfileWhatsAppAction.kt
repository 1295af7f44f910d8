/*
 * Builds a click handler that opens a system chooser for a WhatsApp intent made from the
 * configured whatsapp value and the current profile.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileUiState

internal fun AddProfileWhatsAppAction(
    context: Context,
    addProfileState: State<AddProfileUiState>
) = {
    try {
        // The first attempt passes false as the third argument, and the state is read again on
        // every click.
        val whatsApp = getWhatsAppIntent(
            addProfileState.value.config.whatsapp,
            addProfileState.value.profile,
            false
        )
        ContextCompat.startActivity(context, Intent.createChooser(whatsApp, "Choose :"), null)
    } catch (e: Exception) {
        // If building or launching the first intent throws any exception, the intent is rebuilt
        // with true and launched once more; an exception thrown here is not caught.
        val whatsApp = getWhatsAppIntent(
            addProfileState.value.config.whatsapp,
            addProfileState.value.profile,
            true
        )
        ContextCompat.startActivity(context, Intent.createChooser(whatsApp, "Choose :"), null)
    }
}
