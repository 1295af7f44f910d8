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
internal object ComposableSingletonsAddProfileViewKt {
    /**
     * The first argument is the group key that identifies this lambda in the composition. Every
     * entry here has its own key. A duplicate key would make the runtime match two different
     * contents as one group, and a changed key makes it drop and rebuild that group. The false
     * argument marks the lambda as untracked: it captures nothing, so it never needs to be
     * recomposed on its own. The cast narrows the returned lambda object to the plain composable
     * function type that callers pass as a slot.
     */
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -985531946,
        false,
        @Composable { -> Text(
            text = "Enter First Name"
        ) }
    ) as (@Composable () -> Unit)
    /**
     * Each label reads only a string literal. One shared instance per label is therefore reused on
     * every composition instead of a new lambda being allocated each time. A label that needs a
     * changing value would have to capture it, and then it could no longer live in this object.
     */
    val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -985531683,
        false,
        @Composable { -> Text(
            text = "Enter Last Name"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        -985530397,
        false,
        @Composable { -> Text(
            text = "Enter Date of Birth"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        -985538334,
        false,
        @Composable { -> Text(
            text = "Enter Time of Birth"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        -985537055,
        false,
        @Composable { -> Text(
            text = "Enter Place of Birth"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        -985536793,
        false,
        @Composable { -> Text(
            text = "Enter Age"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-7`: @Composable () -> Unit = composableLambdaInstance(
        -985535528,
        false,
        @Composable { -> Text(
            text = "Enter Gender"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-8`: @Composable () -> Unit = composableLambdaInstance(
        -985535275,
        false,
        @Composable { -> Text(
            text = "Enter Height"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-9`: @Composable () -> Unit = composableLambdaInstance(
        -985542188,
        false,
        @Composable { -> Text(
            text = "Enter Nakshatra"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-10`: @Composable () -> Unit = composableLambdaInstance(
        -985541921,
        false,
        @Composable { -> Text(
            text = "Enter Rashi"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-11`: @Composable () -> Unit = composableLambdaInstance(
        -985540646,
        false,
        @Composable { -> Text(
            text = "Enter Gotra"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-12`: @Composable () -> Unit = composableLambdaInstance(
        -985540387,
        false,
        @Composable { -> Text(
            text = "Enter Qualification"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-13`: @Composable () -> Unit = composableLambdaInstance(
        -985539090,
        false,
        @Composable { -> Text(
            text = "Enter Work details"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-14`: @Composable () -> Unit = composableLambdaInstance(
        -985538827,
        false,
        @Composable { -> Text(
            text = "Enter Location"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-15`: @Composable () -> Unit = composableLambdaInstance(
        -985545736,
        false,
        @Composable { -> Text(
            text = "Enter any more details"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-16`: @Composable () -> Unit = composableLambdaInstance(
        -985545592,
        false,
        @Composable { -> Text(
            text = "Enter Phone Number"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-17`: @Composable () -> Unit = composableLambdaInstance(
        -985544300,
        false,
        @Composable { -> Text(
            text = "Enter Mobile Number"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-18`: @Composable () -> Unit = composableLambdaInstance(
        -985544029,
        false,
        @Composable { -> Text(
            text = "Your Name & Relation to the profile"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-19`: @Composable () -> Unit = composableLambdaInstance(
        -985542726,
        false,
        @Composable { -> Text(
            text = "Enter Address"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-20`: @Composable () -> Unit = composableLambdaInstance(
        -985550663,
        false,
        @Composable { -> Text(
            text = "Enter Email"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-21`: @Composable () -> Unit = composableLambdaInstance(
        -985549378,
        false,
        @Composable { -> Text(
            text = "Enter any additional info"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-22`: @Composable () -> Unit = composableLambdaInstance(
        -985548471,
        false,
        @Composable { -> Text(
            text = "Enter Facebook Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-23`: @Composable () -> Unit = composableLambdaInstance(
        -985548201,
        false,
        @Composable { -> Text(
            text = "Enter Instagram Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-24`: @Composable () -> Unit = composableLambdaInstance(
        -985546905,
        false,
        @Composable { -> Text(
            text = "Enter Twitter Profile Link"
        ) }
    ) as (@Composable () -> Unit)
    val `lambda-25`: @Composable () -> Unit = composableLambdaInstance(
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
    val `lambda-26`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                all = 4.dp
            ),
            text = "Send via Email",
            fontSize = 16.sp
        ) }
    /**
     * Keep the padding and font size in step with lambda-26, so that the two send options render
     * at the same size side by side.
     */
    val `lambda-27`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(
                all = 4.dp
            ),
            text = "Send via Whatsapp",
            fontSize = 16.sp
        ) }
}
