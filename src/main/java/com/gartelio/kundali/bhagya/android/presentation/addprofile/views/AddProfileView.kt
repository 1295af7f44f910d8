/*
 * Builds the add-profile screen: a scrolling column of single-line text fields, one per profile
 * attribute, followed by two buttons that pass the profile to WhatsApp or to a mail app. The
 * fields are controlled. Each one shows the matching value from the AddProfileUiState it is given
 * and reports every keystroke as an AddProfileEvents value through onTriggerEvent, so the text on
 * screen changes only once the state owner publishes an updated profile. The two top-level
 * functions at the end turn a Profile into an Intent. They read no UI state and can be called on
 * their own.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileUiState
import java.net.URLEncoder

/**
 * Draws the form from addProfileState and never writes to it; changes leave only through
 * onTriggerEvent and navigateBack. Every field reads addProfileState.value during composition, so
 * the form recomposes whenever the state holder replaces that value. The opt-in covers
 * LocalSoftwareKeyboardController, which carries the ExperimentalComposeUiApi marker.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddProfileView(
    addProfileState: State<AddProfileUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (AddProfileEvents) -> Unit
) {
    // The controller is nullable, so every Done handler calls hide() through a safe call and does
    // nothing when it is null.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The context is captured during composition and handed to the two button actions, since the
    // Intents built below can only be started from a Context.
    val context = LocalContext.current
    // Scaffold supplies the inner padding that keeps the column clear of the top bar, and the
    // toolbar receives the state's title and navigateBack. The scroll modifier comes before that
    // padding, so the inset is part of the scrolled content.
    Scaffold(
        topBar = {
            NavigateBackToolbar(addProfileState.value.title, navigateBack)
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The same pattern holds for every field below. The value is the profile property with
            // null shown as an empty string, because OutlinedTextField needs a non-null String.
            // Each change sends the whole new text, not a delta: typing "a" after "R" sends
            // FirstName("Ra"), and the field keeps showing "R" until the new state arrives.
            // requiredHeight fixes each field at 60 dp whatever the parent allows, and singleLine
            // stops Enter from adding line breaks.
            OutlinedTextField(
                value = addProfileState.value.profile.firstName ?: "",
                { onTriggerEvent(AddProfileEvents.FirstName(it)) }, label = ComposableSingletonsAddProfileView.firstNameLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Wired like the first field, except that the change and Done handlers are built by
            // LastNameEvent and HideKeyboardOnLastName from onTriggerEvent and the keyboard
            // controller, not written inline.
            OutlinedTextField(
                value = addProfileState.value.profile.lastName ?: "",
                LastNameEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.lastNameLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnLastName(keyboardController)),
                singleLine = true,
            )

            // The date of birth is free text with a plain text keyboard. This view enforces no
            // date format, and whatever string is typed goes into the event.
            OutlinedTextField(
                value = addProfileState.value.profile.DOB ?: "",
                AddProfileDobAction(onTriggerEvent), label = ComposableSingletonsAddProfileView.dateOfBirthLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnDateOfBirth(keyboardController)),
                singleLine = true,
            )

            // Time of birth is handled the same way: there is no pattern or keyboard restriction,
            // and AddProfileTobAction receives the raw string.
            OutlinedTextField(
                value = addProfileState.value.profile.tob ?: "",
                AddProfileTobAction(onTriggerEvent), label = ComposableSingletonsAddProfileView.timeOfBirthLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnTimeOfBirth(keyboardController)),
                singleLine = true,
            )

            // Place of birth is sent as Pob with the full current text on every change.
            OutlinedTextField(
                value = addProfileState.value.profile.pob ?: "",
                { onTriggerEvent(AddProfileEvents.Pob(it)) }, label = ComposableSingletonsAddProfileView.placeOfBirthLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnPlaceOfBirth(keyboardController)),
                singleLine = true,
            )

            // Age stays a string. The text keyboard allows any characters and nothing here parses
            // the value, so "twenty" and "20" both reach the Age event unchanged.
            OutlinedTextField(
                value = addProfileState.value.profile.age ?: "",
                { onTriggerEvent(AddProfileEvents.Age(it)) }, label = ComposableSingletonsAddProfileView.ageLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Sex is entered as free text, not picked from fixed choices, so any spelling passes
            // through to the Sex event.
            OutlinedTextField(
                value = addProfileState.value.profile.sex ?: "",
                { onTriggerEvent(AddProfileEvents.Sex(it)) }, label = ComposableSingletonsAddProfileView.genderLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // The height label is bound to the profile's feet property, and only one text value is
            // stored, so a height such as 5'8" travels as a single string.
            OutlinedTextField(
                value = addProfileState.value.profile.feet ?: "",
                { onTriggerEvent(AddProfileEvents.Feet(it)) }, label = ComposableSingletonsAddProfileView.heightLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Nakshatra, rashi and gotra are plain text entries with no list to choose from. Each
            // event carries exactly what was typed.
            OutlinedTextField(
                value = addProfileState.value.profile.nakshatra ?: "",
                { onTriggerEvent(AddProfileEvents.Nakshatra(it)) }, label = ComposableSingletonsAddProfileView.nakshatraLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Rashi text goes out in the Rashi event while the field displays profile.rashi, so
            // what is typed appears only if the state holder copies the event's text into that
            // property.
            OutlinedTextField(
                value = addProfileState.value.profile.rashi ?: "",
                { onTriggerEvent(AddProfileEvents.Rashi(it)) }, label = ComposableSingletonsAddProfileView.rashiLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.gotra ?: "",
                { onTriggerEvent(AddProfileEvents.Gotra(it)) }, label = ComposableSingletonsAddProfileView.gotraLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Qualification and work details use the same inline pattern, and their Done actions
            // only hide the keyboard.
            OutlinedTextField(
                value = addProfileState.value.profile.qualification ?: "",
                { onTriggerEvent(AddProfileEvents.Qualification(it)) }, label = ComposableSingletonsAddProfileView.qualificationLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.working ?: "",
                { onTriggerEvent(AddProfileEvents.Working(it)) }, label = ComposableSingletonsAddProfileView.workDetailsLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // Location takes its change handler from LocationEvent but uses an inline Done lambda
            // that hides the keyboard.
            OutlinedTextField(
                value = addProfileState.value.profile.location ?: "",
                LocationEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.locationLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
            )

            // The field is single-line at a fixed 60 dp height, so longer text scrolls sideways
            // inside it instead of making the field taller.
            OutlinedTextField(
                value = addProfileState.value.profile.details ?: "",
                DetailsEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.moreDetailsLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnDetails(keyboardController)),
                singleLine = true,
            )

            // The Phone keyboard type only changes the on-screen keyboard layout. It does not stop
            // other characters, for example pasted ones, from reaching PhoneNumberEvent.
            OutlinedTextField(
                value = addProfileState.value.profile.phoneNumber ?: "",
                PhoneNumberEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.phoneNumberLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnPhoneNumber(keyboardController)),
                singleLine = true,
            )

            // Mobile uses the same phone keyboard hint and is kept apart from phoneNumber in the
            // profile, with its own event builder.
            OutlinedTextField(
                value = addProfileState.value.profile.mobile ?: "",
                MobileEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.mobileNumberLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnMobile(keyboardController)),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.contact ?: "",
                ContactEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.nameAndRelationLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnContact(keyboardController)),
                singleLine = true,
            )

            // The address is single-line like the rest, so a multi-line postal address has to be
            // typed on one line.
            OutlinedTextField(
                value = addProfileState.value.profile.address ?: "",
                AddressEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.addressLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnAddress(keyboardController)),
                singleLine = true,
            )

            // The Email keyboard type only offers an email layout. The text is not checked for a
            // valid address before EmailEvent receives it.
            OutlinedTextField(
                value = addProfileState.value.profile.email ?: "",
                EmailEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.emailLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnEmail(keyboardController)),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.additional ?: "",
                AdditionalEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.additionalInfoLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnAdditional(keyboardController)),
                singleLine = true,
            )

            // From here on the social link fields accept any text, and nothing checks that the
            // value is a URL.
            OutlinedTextField(
                value = addProfileState.value.profile.fb ?: "",
                FbEvent(onTriggerEvent), label = ComposableSingletonsAddProfileView.facebookLinkLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnFb(keyboardController)),
                singleLine = true,
            )

            // Instagram, Twitter and LinkedIn use AddProfile…Action builders for changes and a
            // matching HideKeyboardOn… handler for Done, in the same shape as the Fb field above.
            OutlinedTextField(
                value = addProfileState.value.profile.insta ?: "",
                AddProfileInstaAction(onTriggerEvent), label = ComposableSingletonsAddProfileView.instagramLinkLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnInsta(keyboardController)),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.twitter ?: "",
                AddProfileTwitterAction(onTriggerEvent), label = ComposableSingletonsAddProfileView.twitterLinkLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnTwitter(keyboardController)),
                singleLine = true,
            )

            OutlinedTextField(
                value = addProfileState.value.profile.linkdn ?: "",
                AddProfileLinkedInAction(onTriggerEvent), label = ComposableSingletonsAddProfileView.linkedInLinkLabel,
                modifier = Modifier
                    .padding(8.dp)
                    .requiredHeight(60.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                keyboardActions = KeyboardActions(onDone = HideKeyboardOnLinkedIn(keyboardController)),
                singleLine = true,
            )

            // Sends to the config's WhatsApp number, through the regular WhatsApp package first and
            // the business one on failure. The profile is read at click time, so the latest state is sent.
            Button(
                onClick = AddProfileWhatsAppAction(context, addProfileState),
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(),
                shape = RoundedCornerShape(20.dp)
            ) { ComposableSingletonsAddProfileView.sendViaWhatsAppText(this) }

            // Opens a chooser of mail apps with the current profile as the body, addressed to the
            // config's email.
            Button(
                onClick = AddProfileEmailAction(context, addProfileState),
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(),
                shape = RoundedCornerShape(20.dp)
            ) { ComposableSingletonsAddProfileView.sendViaEmailText(this) }
        }
    }
}

/**
 * Builds a VIEW intent on WhatsApp's send link, carrying the profile text as the prefilled message
 * for phoneNumber. Setting the package means only that one app may handle it. If that app is not
 * installed, starting the intent throws ActivityNotFoundException, so a caller can catch that and
 * retry with the other flag.
 */
fun getWhatsAppIntent(
    phoneNumber: String,
    profile: Profile,
    isBusinessWhatsapp: Boolean
): Intent {
    // The message is whatever Profile.toString() returns, so the layout of the sent text depends
    // entirely on that method.
    val message =
        profile.toString()
    // URLEncoder applies form encoding in UTF-8, so "A&B: x" becomes "A%26B%3A+x". An '&' or '='
    // in the profile therefore cannot end the text parameter early, and spaces arrive as '+'.
    val encodedMessage = URLEncoder.encode(message, "UTF-8")
    // Unlike the text, phoneNumber goes into the query unencoded, so it must already contain only
    // characters that are valid in a URL query.
    val whatsAppUri = "https://api.whatsapp.com/send?phone=$phoneNumber&text=$encodedMessage"
    // An ACTION_VIEW intent with an https URI could also be offered to browsers. The package set
    // below limits resolution to the chosen WhatsApp app.
    return Intent(Intent.ACTION_VIEW).apply {
        // true selects the business app's package and false the regular one. This function tries
        // no other package.
        if (isBusinessWhatsapp) setPackage("com.whatsapp.w4b") else setPackage("com.whatsapp")
        // The already-encoded string becomes the intent data as-is, and Uri.parse does not
        // validate it.
        data = Uri.parse(whatsAppUri)
    }
}

/**
 * Builds a SEND intent for a mail app with a recipient, a fixed subject and the profile text as
 * the body. No package is set, so any activity matching the type may handle it. If none matches,
 * starting it throws ActivityNotFoundException.
 */
fun getEmailIntent(to: String, profile: Profile): Intent {
    // The body uses the same toString() text as the WhatsApp message, so both channels send
    // identical content.
    val message =
        profile.toString()
    return Intent(Intent.ACTION_SEND).apply {
        // EXTRA_EMAIL must hold a String array, not a single String. Mail apps read the recipients
        // from that array, so a bare string would leave the To field empty.
        putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(to)
        )
        // The subject is a constant, so every profile sent this way arrives with the same subject
        // line.
        putExtra(
            Intent.EXTRA_SUBJECT,
            "GSB-KundaliBhagya - Add Profile"
        )
        // EXTRA_TEXT holds the plain-text body. Unlike the WhatsApp path, it is not URL-encoded.
        putExtra(
            Intent.EXTRA_TEXT,
            message
        )
        // message/rfc822 is the MIME type for mail messages, which limits the matching activities
        // to apps that declare they handle that type.
        type = "message/rfc822"
    }
}
