/*
 * Holds fixed text contents for the add-profile form: one zero-argument composable per field
 * label, each showing a single Text with a constant prompt, plus two row-scoped button contents
 * for sending by email or WhatsApp. Each label is built once, on first access to the object, by
 * composableLambdaInstance with its own integer key and tracking turned off. It is then cast to a
 * plain composable function type, so it can be passed wherever a @Composable () -> Unit is
 * expected. The object keeps no mutable state, and callers need no call order; they only read
 * properties.
 */
package com.gartelio.kundali.bhagya.android.presentation.addprofile.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared label and button contents of the add-profile form, created once with fixed group keys.
internal object ComposableSingletonsAddProfileView {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group.
     * Every key in this object differs from the others, so a new label needs a key of its own. The
     * false second argument leaves the instance untracked, which suits a block whose text never
     * changes. The trailing cast turns the returned ComposableLambda into the function type the
     * property declares.
     */
    val firstNameLabel: @Composable () -> Unit = composableLambdaInstance(
        -985531946,
        false,
        @Composable { -> Text(
            text = "Enter First Name"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Follows the firstNameLabel pattern; only the key and the prompt differ. The Text sets no
     * modifier or font size, so its look comes from Text's defaults wherever it is shown.
     */
    val lastNameLabel: @Composable () -> Unit = composableLambdaInstance(
        -985531683,
        false,
        @Composable { -> Text(
            text = "Enter Last Name"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Date and time of birth have separate labels, and neither prompt names a format for the
     * value.
     */
    val dateOfBirthLabel: @Composable () -> Unit = composableLambdaInstance(
        -985530397,
        false,
        @Composable { -> Text(
            text = "Enter Date of Birth"
        ) }
    ) as (@Composable () -> Unit)
    val timeOfBirthLabel: @Composable () -> Unit = composableLambdaInstance(
        -985538334,
        false,
        @Composable { -> Text(
            text = "Enter Time of Birth"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The place-of-birth and location labels are separate instances with separate keys, so either
     * can be changed without touching the other.
     */
    val placeOfBirthLabel: @Composable () -> Unit = composableLambdaInstance(
        -985537055,
        false,
        @Composable { -> Text(
            text = "Enter Place of Birth"
        ) }
    ) as (@Composable () -> Unit)
    val ageLabel: @Composable () -> Unit = composableLambdaInstance(
        -985536793,
        false,
        @Composable { -> Text(
            text = "Enter Age"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The label is only text; it sets no choices, so nothing here limits what a gender field
     * accepts.
     */
    val genderLabel: @Composable () -> Unit = composableLambdaInstance(
        -985535528,
        false,
        @Composable { -> Text(
            text = "Enter Gender"
        ) }
    ) as (@Composable () -> Unit)
    val heightLabel: @Composable () -> Unit = composableLambdaInstance(
        -985535275,
        false,
        @Composable { -> Text(
            text = "Enter Height"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Each label is a single shared instance, so editing a prompt such as this one changes it
     * everywhere the property is read.
     */
    val nakshatraLabel: @Composable () -> Unit = composableLambdaInstance(
        -985542188,
        false,
        @Composable { -> Text(
            text = "Enter Nakshatra"
        ) }
    ) as (@Composable () -> Unit)
    val rashiLabel: @Composable () -> Unit = composableLambdaInstance(
        -985541921,
        false,
        @Composable { -> Text(
            text = "Enter Rashi"
        ) }
    ) as (@Composable () -> Unit)
    val gotraLabel: @Composable () -> Unit = composableLambdaInstance(
        -985540646,
        false,
        @Composable { -> Text(
            text = "Enter Gotra"
        ) }
    ) as (@Composable () -> Unit)
    val qualificationLabel: @Composable () -> Unit = composableLambdaInstance(
        -985540387,
        false,
        @Composable { -> Text(
            text = "Enter Qualification"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The prompt keeps a lowercase "details", unlike the capitalised field names in most other
     * labels.
     */
    val workDetailsLabel: @Composable () -> Unit = composableLambdaInstance(
        -985539090,
        false,
        @Composable { -> Text(
            text = "Enter Work details"
        ) }
    ) as (@Composable () -> Unit)
    val locationLabel: @Composable () -> Unit = composableLambdaInstance(
        -985538827,
        false,
        @Composable { -> Text(
            text = "Enter Location"
        ) }
    ) as (@Composable () -> Unit)
    val moreDetailsLabel: @Composable () -> Unit = composableLambdaInstance(
        -985545736,
        false,
        @Composable { -> Text(
            text = "Enter any more details"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Phone and mobile numbers get distinct labels and keys, so one can be removed or reworded
     * without affecting the other.
     */
    val phoneNumberLabel: @Composable () -> Unit = composableLambdaInstance(
        -985545592,
        false,
        @Composable { -> Text(
            text = "Enter Phone Number"
        ) }
    ) as (@Composable () -> Unit)
    val mobileNumberLabel: @Composable () -> Unit = composableLambdaInstance(
        -985544300,
        false,
        @Composable { -> Text(
            text = "Enter Mobile Number"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Unlike every other label here, this prompt does not start with "Enter". It asks for the
     * submitter's own name and relation rather than a fact about the profile.
     */
    val nameAndRelationLabel: @Composable () -> Unit = composableLambdaInstance(
        -985544029,
        false,
        @Composable { -> Text(
            text = "Your Name & Relation to the profile"
        ) }
    ) as (@Composable () -> Unit)
    val addressLabel: @Composable () -> Unit = composableLambdaInstance(
        -985542726,
        false,
        @Composable { -> Text(
            text = "Enter Address"
        ) }
    ) as (@Composable () -> Unit)
    val emailLabel: @Composable () -> Unit = composableLambdaInstance(
        -985550663,
        false,
        @Composable { -> Text(
            text = "Enter Email"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The additional-info and more-details prompts are near duplicates but are separate properties
     * with separate keys.
     */
    val additionalInfoLabel: @Composable () -> Unit = composableLambdaInstance(
        -985549378,
        false,
        @Composable { -> Text(
            text = "Enter any additional info"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The four profile-link labels differ only in the network named in the prompt; each follows
     * the same pattern as the others.
     */
    val facebookLinkLabel: @Composable () -> Unit = composableLambdaInstance(
        -985548471,
        false,
        @Composable { -> Text(
            text = "Enter Facebook Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    val instagramLinkLabel: @Composable () -> Unit = composableLambdaInstance(
        -985548201,
        false,
        @Composable { -> Text(
            text = "Enter Instagram Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    val twitterLinkLabel: @Composable () -> Unit = composableLambdaInstance(
        -985546905,
        false,
        @Composable { -> Text(
            text = "Enter Twitter Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Last of the label properties. The two button contents that follow take a RowScope receiver
     * and are written as plain lambdas instead.
     */
    val linkedInLinkLabel: @Composable () -> Unit = composableLambdaInstance(
        -985554832,
        false,
        @Composable { -> Text(
            text = "Enter LinkedIn Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * The RowScope receiver lets this be passed where row content is expected, such as a button
     * body. The receiver itself is ignored. The text gets 4.dp of padding on every side and a
     * 16.sp font. A plain lambda: a composableLambdaInstance fails the cast to a receiver type.
     */
    val sendViaEmailText: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                all = 4.dp
            ),
            text = "Send via Email",
            fontSize = 16.sp
        ) }
    /**
     * Keep the padding and font size in step with sendViaEmailText, so that the two send options render
     * at the same size side by side.
     */
    val sendViaWhatsAppText: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                all = 4.dp
            ),
            text = "Send via Whatsapp",
            fontSize = 16.sp
        ) }
}
