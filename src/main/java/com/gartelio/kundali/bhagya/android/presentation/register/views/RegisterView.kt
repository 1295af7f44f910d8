/*
 * Renders a sign-up form from a RegisterUiState and sends each user action to the state holder as
 * a RegisterEvents value through onTriggerEvent. The composable only reads registerState.value, so
 * field contents, the checkbox and the loading flag change only after the state holder updates
 * that state. Links to login and password recovery call the supplied callbacks, and the policy
 * links open an external app chooser. After the form, it overlays a loading screen while isLoading
 * is set, shows the head of the message queue as a toast and asks for its removal, and calls
 * onRegisterSuccess once a user is present.
 */
package com.gartelio.kundali.bhagya.android.presentation.register.views

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.gartelio.kundali.bhagya.android.presentation.LoadingScreen
import com.gartelio.kundali.bhagya.android.presentation.common.AppImage
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.interactors.register.RegisterEvents
import com.gartelio.kundali.bhagya.interactors.register.RegisterUiState

/**
 * Callers must also opt in to ExperimentalComposeUiApi, because this marker carries over to code
 * that calls an annotated function.
 */
@ExperimentalComposeUiApi
@Composable
fun RegisterView(
    registerState: State<RegisterUiState>,
    navigateBack : () -> Unit,
    onTriggerEvent: (RegisterEvents) -> Unit,
    onRegisterSuccess: () -> Unit,
    onLoginClicked : () -> Unit,
    onForgotPasswordClicked : () -> Unit
) {
    // The controller can be null where no software keyboard controller is available, so every hide
    // call below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localContext = LocalContext.current
    Scaffold(
        topBar = {
            NavigateBackToolbar(title = registerState.value.title, navigateBack)
        }
    ) {
        // Applying the Scaffold padding keeps the form clear of the toolbar, and verticalScroll
        // lets the whole form scroll on short screens or when the keyboard takes up space.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(it)) {

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp), horizontalAlignment = Alignment.CenterHorizontally) { AppImage(200.dp, 200.dp) }
            // A null email is shown as an empty string. Typing only sends UserEmail, so the field
            // changes only when the state holder writes the new text back into userCredentials.
            val email = registerState.value.userCredentials.email ?: ""
            OutlinedTextField(
                value = email,
                onValueChange = { newValue ->
                    onTriggerEvent(RegisterEvents.UserEmail(newValue))
                },
                modifier = Modifier.padding(8.dp).requiredHeight(60.dp).fillMaxWidth(),
                label = { Text(text = "Email") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                )

            // The masking below affects only how the text is displayed. UserPassword carries the
            // raw text, and as with the email field, the shown value comes back from state.
            val password = registerState.value.userCredentials.password ?: ""
            OutlinedTextField(
                value = password,
                onValueChange = { newValue ->
                    onTriggerEvent(RegisterEvents.UserPassword(newValue))
                },
                modifier = Modifier.padding(8.dp).requiredHeight(60.dp).fillMaxWidth(),
                label = { Text(text = "Password") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                visualTransformation = PasswordVisualTransformation(),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The new checked value passed to onCheckedChange is ignored and ToggleRememberMe
                // is sent instead, so the box flips only when the state holder inverts rememberMe.
                Checkbox(
                    checked = registerState.value.rememberMe,
                    onCheckedChange = { onTriggerEvent(RegisterEvents.ToggleRememberMe)  },
                    // override CheckboxColors to match theme
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colors.primary
                    ),
                    modifier = Modifier.padding(8.dp)
                )
                Text(text = "Remember me", modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Forgot your password?",
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier.padding(16.dp).clickable {
                        onForgotPasswordClicked()
                },
                )
            }
            // Clicking sends RegisterUser and then hides the keyboard. No field is checked here,
            // so any validation belongs to whatever handles the event.
            Button(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                elevation = ButtonDefaults.elevation(),
                onClick = {
                    onTriggerEvent(RegisterEvents.RegisterUser)
                    keyboardController?.hide()
                },
                content = {
                    Text(text = "Signup", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
                }
            )

            Row(modifier = Modifier
                .fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Have an account? Login",
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier.padding(16.dp).clickable {
                        onLoginClicked()
                    },
                )

            }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Privacy Policy",
                        color = MaterialTheme.colors.primary,
                        modifier = Modifier.padding(16.dp).clickable {
                            // The URL is read from config when the click happens, not at
                            // composition, so a config that loads later is still used. The chooser
                            // wraps ACTION_VIEW so the user picks the app, and the null bundle
                            // means no launch options.
                            ContextCompat.startActivity(
                                localContext, Intent.createChooser(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(registerState.value.config.privacy)), "Choose :"
                                ), null
                            )
                        },
                    )
                    Text(
                        text = "Terms & Conditions",
                        color = MaterialTheme.colors.primary,
                        modifier = Modifier.padding(16.dp).clickable {
                            ContextCompat.startActivity(
                                localContext, Intent.createChooser(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(registerState.value.config.terms)), "Choose :"
                                ), null
                            )
                        },
                    )
                }
        }
        // LoadingScreen is declared after the Column in the same Scaffold content, so it is drawn
        // over the form rather than replacing it.
        if (registerState.value.isLoading)
            LoadingScreen()

        val dialogQueue = registerState.value.queue
        // peek reads the head without removing it, and removal is requested as an event during
        // composition. For example, with two queued messages, the first composition toasts the
        // first one; once the state holder drops it, recomposition toasts the second. An empty
        // queue yields null and shows nothing.
        dialogQueue.peek()?.let { message ->
            onTriggerEvent(RegisterEvents.OnRemoveHeadMessageFromQueue)
            Toast.makeText(
                localContext,
                message.description,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Launched once when a user is set, not on every recomposition, so Home is pushed once.
        if (registerState.value.user != null)
            // Because the key is the constant Unit, the callback does not rerun while this branch
            // stays in composition. If user becomes null and later non-null again, the effect
            // leaves and re-enters composition, and onRegisterSuccess fires a second time.
            LaunchedEffect(Unit) { onRegisterSuccess() }
    }
}
