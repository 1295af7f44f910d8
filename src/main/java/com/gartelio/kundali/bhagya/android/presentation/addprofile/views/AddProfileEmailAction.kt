/*
 * Builds a click handler that creates an email intent from the configured email value and the
 * current profile, then opens a system chooser for it.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileUiState

/**
 * The state is read each time the handler runs, not when it is built, so later state changes are
 * used.
 */
internal fun AddProfileEmailAction(context: Context, addProfileState: State<AddProfileUiState>) =
    {
        val emails = getEmailIntent(
            addProfileState.value.config.email,
            addProfileState.value.profile
        )
        ContextCompat.startActivity(context, Intent.createChooser(emails, "Choose :"), null)
    }
