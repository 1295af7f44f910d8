/*
 * Renders a basic search form with six single-line outlined text fields and a search button, all
 * driven by a SearchUiState held in a Compose State. No field keeps its own text. Each one reads
 * its value from searchState.value.basicSearch and sends every edit through onTriggerEvent as a
 * field-specific SearchEvents, so typed characters only appear after the caller updates that
 * state. The keyboard's done action on any field hides the keyboard, and the button sends
 * SearchEvents.BasicSearch to start the search.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchUiState

/**
 * keyboardController may be null, for example when no controller is available; then the done
 * actions below do nothing and the keyboard stays open.
 */
@Composable
fun BasicSearchView(
    searchState: State<SearchUiState>,
    onTriggerEvent: (SearchEvents) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {

    // Capitalization is off, so names are passed on exactly as typed; each field builds its own
    // options object, though the first three are identical.
    val fnKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text
    )
    // The safe call means a null controller turns the done action into a no-op rather than a
    // crash.
    val fnKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    // A null field in state is shown as an empty string, so a fresh state with firstName null
    // renders a blank box instead of the text "null".
    val firstName = searchState.value.basicSearch.firstName ?: ""
    // requiredHeight forces 60.dp even if the parent offers less or more height, which can clip
    // the field inside a tight container.
    OutlinedTextField(
        value = firstName,
        onValueChange = { changed -> // Pass in a listener for value changes
            onTriggerEvent(SearchEvents.BasicSearchFirstName(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "First Name") },
        keyboardOptions = fnKeyboardOptions,
        keyboardActions = fnKeyboardActions,
        singleLine = true
    )

    val lnKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text
    )
    val lnKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    // Same pattern as the first name field: a null lastName reads as "" and edits go out as
    // BasicSearchLastName.
    val lastName = searchState.value.basicSearch.lastName ?: ""
    OutlinedTextField(
        value = lastName,
        onValueChange = { changed ->
            onTriggerEvent(SearchEvents.BasicSearchLastName(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Last Name") },
        keyboardOptions = lnKeyboardOptions,
        keyboardActions = lnKeyboardActions,
        singleLine = true
    )

    val lKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Text
    )
    val lKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    val location = searchState.value.basicSearch.location ?: ""
    OutlinedTextField(
        value = location,
        onValueChange = { changed ->
            onTriggerEvent(SearchEvents.BasicSearchLocation(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Location") },
        keyboardOptions = lKeyboardOptions,
        keyboardActions = lKeyboardActions,
        singleLine = true
    )

    // KeyboardType.Email only changes the keyboard layout shown; nothing here checks that the text
    // is a valid address.
    val emailKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Email
    )
    val emailKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    val email = searchState.value.basicSearch.email ?: ""
    OutlinedTextField(
        value = email,
        onValueChange = { changed ->
            onTriggerEvent(SearchEvents.BasicSearchEmail(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Email") },
        keyboardOptions = emailKeyboardOptions,
        keyboardActions = emailKeyboardActions,
        singleLine = true
    )

    // The phone keyboard suggests digits, but the full changed text is forwarded unfiltered, so
    // pasted letters still reach the event.
    val pnKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Phone
    )
    val pnKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    val phoneNumber = searchState.value.basicSearch.phoneNumber ?: ""
    OutlinedTextField(
        value = phoneNumber,
        onValueChange = { changed ->
            onTriggerEvent(SearchEvents.BasicSearchPhoneNumber(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Phone Number") },
        keyboardOptions = pnKeyboardOptions,
        keyboardActions = pnKeyboardActions,
        singleLine = true
    )

    // Mobile uses the same phone keyboard as the phone field but sends BasicSearchMobileNumber, so
    // the two values are stored separately.
    val mnKeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Phone
    )
    val mnKeyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    val mobile = searchState.value.basicSearch.mobile ?: ""
    OutlinedTextField(
        value = mobile,
        onValueChange = { changed ->
            onTriggerEvent(SearchEvents.BasicSearchMobileNumber(changed))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Mobile Number") },
        keyboardOptions = mnKeyboardOptions,
        keyboardActions = mnKeyboardActions,
        singleLine = true
    )

    // The click event carries no field values; its handler must rely on the values already stored
    // in state by the earlier field events.
    Button(
        onClick = {
            onTriggerEvent(SearchEvents.BasicSearch)
        },
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(20.dp)
    ) {
        // The button's content lambda runs with a RowScope receiver, and that receiver is passed
        // on here as this.
        ComposableSingletonsBasicSearchView.searchButtonText(this)
    }
}
