/*
 * Renders a registration-number search: an outlined text field bound to the shared search state,
 * and a button below it. Each edit sends the whole current text as a RegNumberSearchId event, and
 * the button sends a RegNumberSearch event, so the search runs on whatever number those earlier
 * events have stored.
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
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchUiState

@ExperimentalComposeUiApi
@Composable
fun RegNoSearchView(
    searchState: State<SearchUiState>,
    onTriggerEvent: (SearchEvents) -> Unit,
    keyboardController: SoftwareKeyboardController?
){
    OutlinedTextField(
        value = searchState.value.idSearch.regNo ?: "",
        onValueChange = {
            onTriggerEvent(SearchEvents.RegNumberSearchId(it))
        },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = {
            Text("Enter Reg.No.")
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true
    )

    Button(
        onClick = {
            onTriggerEvent(SearchEvents.RegNumberSearch)
        },
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        elevation = ButtonDefaults.elevation(),
        shape = RoundedCornerShape(20.dp),

    ) {
        Icon(imageVector = Icons.Default.Search,
            contentDescription ="Search")
    }
}
