/*
 * Renders the advanced search form as a stateless Compose view. Every control reads its current
 * value from searchState.value.advancedSearch and reports each change through onTriggerEvent as a
 * SearchEvents value, so the view keeps no state of its own. Gender and marital status are
 * three-way choices where null means Any. Age, height, location and contact values are text fields
 * that show null as empty text. Data moves in a loop: a tap or keystroke sends an event, the state
 * is updated elsewhere, and the next recomposition redraws the controls from it, so the final
 * search button acts on whatever criteria the state already holds.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchUiState

/**
 * Emits its rows, fields and button directly, with no wrapping Column, so how they stack depends
 * on the layout the caller invokes it from. Reading searchState.value during composition makes any
 * change to advancedSearch recompose this function. keyboardController may be null, and every
 * onDone action then does nothing.
 */
@ExperimentalComposeUiApi
@Composable
fun AdvancedSearchView(
    searchState: State<SearchUiState>,
    onTriggerEvent: (SearchEvents) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // Each section heading sits in its own full-width Row with an 8dp start inset; the same
    // pattern repeats before the marital status, age and height sections.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The heading Text fills the row with zero padding of its own, so its text starts exactly
        // at the Row's 8dp inset.
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp), text = "Select the Gender:")
    }
    // Three mutually exclusive buttons: the one matching the current sex value gets the theme's
    // primary colour and the others are gray. With sex null, "M" or "F" exactly one is
    // highlighted; any other value leaves all three gray.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
        // Sends null rather than a string, which the colour check below treats as the Any choice.
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchSex(null))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.sex == null) MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Any")
        }
        // The comparison with "M" is an exact, case-sensitive string match, so a stored "m" would
        // highlight none of the buttons.
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchSex("M"))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.sex == "M") MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Male")
        }
        // Sends "F", the same literal its own colour check compares against, so tapping it
        // highlights it once the state reflects the event.
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchSex("F"))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.sex == "F") MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Female")
        }
    }
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp), text = "Select Marital Status:")
    }
    // Same three-way pattern over the nullable single flag: null is Any, true is Unmarried and
    // false is Married.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchStatus(null))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.single == null) MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Any")
        }
        // The explicit == true and == false comparisons keep null from matching either of these
        // buttons, so with single = null only Any is highlighted.
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchStatus(true))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.single == true) MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Unmarried")
        }
        Button(onClick = {
            onTriggerEvent(SearchEvents.AdvancedSearchStatus(false))
        },
            modifier = Modifier.padding(8.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = ButtonDefaults.elevation(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (searchState.value.advancedSearch.single == false) MaterialTheme.colors.primary else Color.Gray,
                contentColor = Color.White)) {
            Text(text = "Married")
        }
    }
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp), text = "Select Age:")
    }
    // Each age field takes 100dp plus 8dp padding per side, 116dp wide, so the two fields need
    // 232dp plus the label's width; SpaceEvenly spreads the remaining width around them.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        // This field is controlled: it shows only what the state holds, so a keystroke appears
        // only once the FromAge event has updated fromAge. The number keyboard only chooses which
        // keyboard is offered; this code neither filters nor parses the string it sends.
        OutlinedTextField(
            value = (searchState.value.advancedSearch.fromAge ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchFromAge(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredHeight(60.dp)
                .requiredWidth(100.dp),
            label = { Text(text = "From") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
        // fillMaxHeight stretches this label to the row's height, which IntrinsicSize.Min sets to
        // the 60dp fields plus their padding.
        Text(modifier = Modifier
            .padding(8.dp)
            .fillMaxHeight(), text = "To", style = MaterialTheme.typography.h6)
        // Mirrors the From field but reads and writes toAge; the two ages are sent as independent
        // events, and this view does not compare them.
        OutlinedTextField(
            value = (searchState.value.advancedSearch.toAge ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchToAge(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredHeight(60.dp)
                .requiredWidth(100.dp),
            label = { Text(text = "To") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
    }
    // Heading for the height section, built the same way as the headings above.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 0.dp), text = "Select Height:")
    }
    // The four height fields use requiredSize, which overrides the row's constraints: each takes
    // 60 + 2 × 8 = 76dp, so together they need 304dp plus the To label, and on a narrower screen
    // they are not shrunk to fit.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Height is entered as separate feet and inch strings, each sent through its own event;
        // this view never combines them into one measure.
        OutlinedTextField(
            value = (searchState.value.advancedSearch.fromFeet ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchFromFeet(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredSize(60.dp),
            label = { Text(text = "Ft") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
        // fromInch is sent exactly as typed, with no range check here, so a value such as 12 or
        // more reaches the handler unchanged.
        OutlinedTextField(
            value = (searchState.value.advancedSearch.fromInch ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchFromInch(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredSize(60.dp),
            label = { Text(text = "In") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
        // Unlike the age row, this row has no intrinsic height, so the To label is only centred
        // vertically and is not stretched to the fields' height.
        Text(modifier = Modifier
            .padding(8.dp), text = "To", style = MaterialTheme.typography.h6)
        // The To side repeats the From pair's layout, writing toFeet and toInch through their own
        // events.
        OutlinedTextField(
            value = (searchState.value.advancedSearch.toFeet ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchToFeet(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredSize(60.dp),
            label = { Text(text = "Ft") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
        OutlinedTextField(
            value = (searchState.value.advancedSearch.toInch ?: ""),
            onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchToInch(it)) },
            modifier = Modifier
                .padding(8.dp)
                .requiredSize(60.dp),
            label = { Text(text = "In") },
            isError = false,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            singleLine = true
        )
    }
    // The full-width fields from here on keep a fixed 60dp height and differ only in the state
    // value they read, the event they send and the keyboard type they request.
    OutlinedTextField(
        value = (searchState.value.advancedSearch.location ?: ""),
        onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchLocation(it)) },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Location") },
        isError = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true
    )
    // KeyboardType.Email changes only the keyboard layout offered; the address itself is passed on
    // unchecked.
    OutlinedTextField(
        value = (searchState.value.advancedSearch.email ?: ""),
        onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchEmail(it)) },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Email") },
        isError = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true
    )
    // Phone number and mobile number both use the phone keyboard but are kept apart, in
    // phoneNumber and mobile, through different events.
    OutlinedTextField(
        value = (searchState.value.advancedSearch.phoneNumber ?: ""),
        onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchPhoneNumber(it)) },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Phone Number") },
        isError = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true
    )
    // Reads the mobile property but sends AdvancedSearchMobileNumber; the state name and event
    // name differ, so both must be kept in step when either is renamed.
    OutlinedTextField(
        value = (searchState.value.advancedSearch.mobile ?: ""),
        onValueChange = { onTriggerEvent(SearchEvents.AdvancedSearchMobileNumber(it)) },
        modifier = Modifier
            .padding(8.dp)
            .requiredHeight(60.dp)
            .fillMaxWidth(),
        label = { Text(text = "Mobile Number") },
        isError = false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        singleLine = true
    )
    // The search event carries no data: it relies on the earlier per-field events having already
    // put every criterion into advancedSearch. Unlike the choice buttons, it keeps the default
    // button colours.
    Button(onClick = {
        onTriggerEvent(SearchEvents.AdvancedSearch)
    },
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = ButtonDefaults.elevation()) {
        Text(text = "Search", fontSize = 18.sp)
    }
}
