/*
 * Renders a scrollable preference form for gender, marital status, age range, height range and
 * location, all taken from a State<PreferenceUiState> owned elsewhere. The view keeps no form
 * state of its own apart from scroll position. Every highlight and every field's text is read from
 * preferenceState.value during composition, and every click or edit leaves through an action
 * object built around onTriggerEvent. Data therefore goes round in a loop: the user acts, an event
 * goes out, the owner publishes a new state, and the screen recomposes with it. onSetPreference is
 * handed only to the Clear and Set buttons.
 */
package com.gartelio.kundali.bhagya.android.presentation.preference.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.interactors.preference.PreferenceEvents
import com.gartelio.kundali.bhagya.interactors.preference.PreferenceUiState

/**
 * Reading preferenceState.value inside the topBar and content lambdas subscribes those scopes, so
 * a new PreferenceUiState recomposes the title, the button colours and the field text.
 * navigateBack goes only to the toolbar. onSetPreference takes no arguments, so any difference
 * between Clear and Set has to come through onTriggerEvent.
 */
@Composable
fun PreferenceView(
    preferenceState: State<PreferenceUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent:(PreferenceEvents) -> Unit,
    onSetPreference: () -> Unit,
) {
    // The controller is read once from the composition local, and that one instance goes to every
    // field's Done handler. Its type is nullable, so the value passed on can be null.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Scaffold's content padding is applied after verticalScroll. The inset is therefore part
    // of the scrolled content, and the first header starts below the toolbar rather than under it.
    Scaffold(
        topBar = {
            NavigateBackToolbar(
                title = preferenceState.value.title,
                navigateBack = navigateBack
            )
        }
    ){ padding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(padding)
        ) {
            // Each section follows the same pattern: a full-width header row with an 8.dp start
            // inset, then a row of controls. The header Text fills its row, so the label stays at
            // the start edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Select the Gender:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding()
                )
            }
            // SpaceEvenly splits the leftover width equally before, between and after the three
            // buttons. Each button also carries its own 8.dp padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The three gender buttons show a single choice on userPreference.sex. Null lights
                // this button, "M" the second and "F" the third, with the lit button painted
                // MaterialTheme primary and the rest gray. Example: sex = "F" lights only the
                // third button. A value other than null, "M" or "F" matches none, so all three
                // stay gray. The content lambda receives the Button's RowScope as this and passes
                // it on to draw the label.
                Button(
                    onClick = SexNotSetAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (
                            preferenceState.value.userPreference.sex == null
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.allGendersButtonText(this) }
                // This button is built the same way as the first. It differs only in its action
                // object, the "M" comparison and the label.
                Button(
                    onClick = MalePreferenceAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (
                            preferenceState.value.userPreference.sex == "M"
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.maleButtonText(this) }
                // String == is exact and case-sensitive, so only the value "F" lights this button.
                Button(
                    onClick = FemalePreferenceAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (
                            preferenceState.value.userPreference.sex == "F"
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.femaleButtonText(this) }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Select Marital Status:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding()
                )
            }
            // The marital-status row follows the gender row's layout but keys its highlight on
            // userPreference.single instead of sex.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // For a nullable Boolean, == null, == true and == false are mutually exclusive and
                // cover every value. Exactly one of these three buttons is primary at any time.
                // Example: single = false lights only the third button.
                Button(
                    onClick = StatusNotSetAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if(
                            preferenceState.value.userPreference.single == null
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.allStatusesButtonText(this) }
                // On a nullable Boolean, == true is false for both null and false, so this button
                // stays gray while the status is unset.
                Button(
                    onClick = StatusTrueAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if(
                            preferenceState.value.userPreference.single == true
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.neverMarriedButtonText(this) }
                // This button is lit only when single is exactly false. It has its own action
                // object and label, like the other two.
                Button(
                    onClick = StatusFalseAction(onTriggerEvent),
                    modifier = Modifier.padding(8.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if(
                            preferenceState.value.userPreference.single == false
                        ) MaterialTheme.colors.primary else Color.Gray,
                        contentColor = Color.White
                    )
                ) { ComposableSingletonsPreferenceView.secondMarriageButtonText(this) }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Select Age:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding()
                )
            }
            // The age fields are fixed at 100.dp by 60.dp with 8.dp padding on every side, so
            // together they take 232.dp plus the "To" label, and SpaceEvenly spreads whatever
            // width remains. Required sizes ignore the row's constraints, so on a narrower row the
            // fields keep this size instead of shrinking.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field is controlled: it shows only fromAge from state. Typed text appears on
                // screen only once onTriggerEvent leads the owner to publish a state holding the
                // new value. KeyboardType.Number only picks the soft-keyboard layout and does not
                // filter the string handed to the action.
                OutlinedTextField(
                    value = preferenceState.value.userPreference.fromAge.let {
                        // orEmpty turns a null fromAge into "", so an unset bound shows as a blank
                        // field with only its label.
                        it.orEmpty()
                    },
                    onValueChange = PreferenceFromAgeAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredHeight(60.dp)
                        .requiredWidth(100.dp),
                    label = ComposableSingletonsPreferenceView.fromAgeLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnFromAge(keyboardController)
                    ),
                    singleLine = true
                )
                // The separator uses h6 typography, which makes it stand out from the
                // default-styled section headers.
                Text(
                    text = "To",
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxHeight(),
                    style = MaterialTheme.typography.h6
                )
                // This field mirrors the from-age field but reads toAge and uses its own action
                // and Done handler. Nothing in this view compares the two bounds, so a fromAge
                // above toAge is shown just as entered.
                OutlinedTextField(
                    value = preferenceState.value.userPreference.toAge.let {
                        it.orEmpty()
                    },
                    onValueChange = PreferenceToAgeAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredHeight(60.dp)
                        .requiredWidth(100.dp),
                    label = ComposableSingletonsPreferenceView.toAgeLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnToAge(keyboardController)
                    ),
                    singleLine = true
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Select Height:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding()
                )
            }
            // Each height field is a 60.dp square with 8.dp padding, so four fields take 4 × 76 =
            // 304.dp plus the "To" label. Arrangement.Center groups them in the middle of the row.
            // Feet and inches are separate strings for each bound, so one bound fills two fields,
            // for example fromFeet "5" and fromInch "7".
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every height field pairs its own state property, action class, label and Done
                // handler. All four must stay matched field by field for edits to land in the
                // property being shown.
                OutlinedTextField(
                    value = preferenceState.value.userPreference.fromFeet.let {
                        it.orEmpty()
                    },
                    onValueChange = PreferenceFromFeetAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredSize(60.dp),
                    label = ComposableSingletonsPreferenceView.fromFeetLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnFromFeet(keyboardController)
                    ),
                    singleLine = true
                )
                // fromInch is shown through orEmpty like the other fields, so a null value appears
                // blank and not as the text "null".
                OutlinedTextField(
                    value = preferenceState.value.userPreference.fromInch.let {
                        it.orEmpty()
                    },
                    onValueChange = PreferenceFromInchAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredSize(60.dp),
                    label = ComposableSingletonsPreferenceView.fromInchLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnFromInch(keyboardController)
                    ),
                    singleLine = true
                )
                // This "To" has no fillMaxHeight, unlike the one in the age row.
                // Arrangement.Center keeps it between the two pairs.
                Text(
                    text = "To",
                    modifier = Modifier
                        .padding(8.dp),
                    style = MaterialTheme.typography.h6
                )
                // The to-feet and to-inch fields mirror the from pair and send their own events.
                // Swapping PreferenceToFeet and PreferenceToInch would write each value into the other
                // field.
                OutlinedTextField(
                    value = preferenceState.value.userPreference.toFeet.let {
                        it.orEmpty()
                    },
                    onValueChange = PreferenceToFeetAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredSize(60.dp),
                    label = ComposableSingletonsPreferenceView.toFeetLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnToFeet(keyboardController)
                    ),
                    singleLine = true
                )
                // This is the last field of the height row. Like the others, toInch is displayed
                // as stored, with no range or unit check in this view.
                OutlinedTextField(
                    value = preferenceState.value.userPreference.toInch.let {
                        it.orEmpty()
                    },
                    onValueChange = PreferenceToInchAction(onTriggerEvent),
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredSize(60.dp),
                    label = ComposableSingletonsPreferenceView.toInchLabel,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = HideKeyboardOnToInch(keyboardController)
                    ),
                    singleLine = true
                )
            }
            // Location sits directly in the Column rather than in a Row, so fillMaxWidth spans the
            // whole width left after the Scaffold padding. KeyboardType.Text brings up the regular
            // keyboard, unlike the numeric fields above.
            OutlinedTextField(
                value = preferenceState.value.userPreference.location.let {
                    // A null location is shown as "" through orEmpty. The field has a fixed 60.dp
                    // height and holds a single line.
                    it.orEmpty()
                },
                onValueChange = PreferenceLocationAction(onTriggerEvent),
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                label = ComposableSingletonsPreferenceView.locationLabel,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                keyboardActions = KeyboardActions(
                    onDone = HideKeyboardOnLocation(keyboardController)
                ),
                singleLine = true
            )
            // The ClearPreference event is dispatched first, then onSetPreference is called in the same
            // click. Reordering the two changes which one the caller sees first.
            Button(
                onClick = ClearPreferenceAction(onTriggerEvent, onSetPreference),
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(),
                shape = RoundedCornerShape(20.dp)
            ) { ComposableSingletonsPreferenceView.clearPreferenceButtonText(this) }
            // Set follows the same order as Clear: the SetPreference event first, then onSetPreference.
            // This view gives no result back from either call, so nothing here blocks a save of
            // empty or inconsistent ranges.
            Button(
                onClick = SetPreferenceAction(onTriggerEvent, onSetPreference),
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(),
                shape = RoundedCornerShape(20.dp)
            ) { ComposableSingletonsPreferenceView.setPreferenceButtonText(this) }
        }
    }
}
