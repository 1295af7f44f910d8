/*
 * Renders the login screen as a stateless Compose function that reads everything from one
 * LoginUiState and reports each form action as a LoginEvents value through onTriggerEvent, leaving
 * every state change to the caller. The email and password fields, the remember-me checkbox and
 * the login button all go through that callback, while register and forgot-password go to their
 * own navigation lambdas. The privacy and terms links open URLs taken from the state's config
 * through a system chooser. Queued messages are shown as toasts one per recomposition, a loading
 * screen is added while isLoading is true, and a non-null user triggers onLoginSuccess.
 */
package com.gartelio.kundali.bhagya.android.presentation.login.views

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.annotation.ExperimentalCoilApi
import com.gartelio.kundali.bhagya.android.presentation.LoadingScreen
import com.gartelio.kundali.bhagya.android.presentation.common.AppImage
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.interactors.login.LoginEvents
import com.gartelio.kundali.bhagya.interactors.login.LoginUiState

/**
 * Holds no local state, so each recomposition rebuilds the whole screen from loginState.value. The
 * text fields and checkbox only change on screen after the caller updates that state in response
 * to the events sent here.
 */
@ExperimentalComposeUiApi
@ExperimentalCoilApi
@Composable
fun LoginView(
    loginState: State<LoginUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (LoginEvents) -> Unit,
    onLoginSuccess: () -> Unit,
    onRegisterClicked: () -> Unit,
    onForgotPasswordClicked: () -> Unit
) {

    // Can be null where no software keyboard controller is available, which is why every use below
    // is a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Captured during composition and reused by the toast and by the link click handlers.
    val context = LocalContext.current

    // The content lambda gets the Scaffold's inner padding as it, and the outer Column applies it
    // so the form is laid out below the toolbar.
    Scaffold(
        topBar = {
            NavigateBackToolbar(title = loginState.value.title, navigateBack = navigateBack)
        },
        content = {

            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(it)
            ) {

                // The full-width wrapper with centred alignment is what centres the fixed-size
                // image horizontally.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Passed as 200 by 200 dp.
                    AppImage(200.dp, 200.dp)
                }

                // Controlled field: it shows the state's email, with null shown as an empty
                // string. Each edit sends the whole new text, not the change, so typing "b" into
                // "a" sends UserEmail("ab"). The Done action only hides the keyboard and does not
                // submit.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredHeight(60.dp)
                        .fillMaxWidth(),
                    value = loginState.value.userCredentials.email ?: "",
                    onValueChange = {
                        onTriggerEvent(LoginEvents.UserEmail(it))
                    },
                    label = { Text("Email") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }),
                    singleLine = true
                )

                // Same controlled pattern as the email field. PasswordVisualTransformation masks
                // only what is drawn, so UserPassword still carries the plain text.
                OutlinedTextField(
                    modifier = Modifier
                        .padding(8.dp)
                        .requiredHeight(60.dp)
                        .fillMaxWidth(),
                    value = loginState.value.userCredentials.password ?: "",
                    onValueChange = {
                        onTriggerEvent(LoginEvents.UserPassword(it))
                    },
                    label = { Text("Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }),
                    singleLine = true
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The new checked value from the callback is ignored, and only
                    // ToggleRememberMe is sent. The box therefore shows whatever rememberMe
                    // becomes after the state holder flips it.
                    Checkbox(
                        checked = loginState.value.rememberMe,
                        onCheckedChange = { onTriggerEvent(LoginEvents.ToggleRememberMe) },
                        modifier = Modifier
                            .padding(8.dp),
                        colors = CheckboxDefaults
                            .colors(
                                checkedColor = MaterialTheme.colors.primary
                            )
                    )
                    // Zero padding keeps the label right next to the checkbox's own 8 dp padding.
                    Text(
                        text = "Remember me",
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = 0.dp
                            )
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Navigation is handed straight to the caller, and no LoginEvents value is
                    // sent for this tap.
                    Text(
                        text = "Forgot your password?",
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Runs only on a tap of this text, inside its 16 dp padding.
                                onForgotPasswordClicked()
                            },
                        color = MaterialTheme.colors.primary
                    )
                }

                // No validation happens here. The login event is sent with whatever credentials
                // are in state at that moment, and the keyboard is hidden afterwards.
                Button(
                    onClick = {
                        onTriggerEvent(LoginEvents.LoginUser)
                        keyboardController?.hide()
                    },
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp),
                ) {
                    // Fixed uppercase label; it does not change while isLoading is true.
                    Text("LOGIN")
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Like forgot-password, this is pure navigation through a caller lambda, with
                    // no event sent.
                    Text(
                        text = "Don't have an account? Register",
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Invoked on a tap of this text.
                                onRegisterClicked()
                            },
                        color = MaterialTheme.colors.primary
                    )
                }

                // SpaceBetween pushes the two links to opposite ends of the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // The URL is read from config.privacy at click time, not at composition, so a
                    // config loaded later is still used.
                    Text(
                        text = "Privacy Policy",
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Wraps an ACTION_VIEW intent for the parsed URL in a chooser
                                // titled "Choose :". The null argument means no launch options
                                // bundle is passed.
                                ContextCompat.startActivity(
                                    context,
                                    Intent.createChooser(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(loginState.value.config.privacy)
                                        ),
                                        "Choose :"
                                    ), null
                                )
                            },
                        color = MaterialTheme.colors.primary
                    )

                    // Mirrors the privacy link, but reads config.terms.
                    Text(
                        text = "Terms & Conditions",
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Same chooser launch as the privacy link.
                                ContextCompat.startActivity(
                                    context,
                                    Intent.createChooser(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(loginState.value.config.terms)
                                        ),
                                        "Choose :"
                                    ), null
                                )
                            },
                        color = MaterialTheme.colors.primary
                    )
                }
            }

            if (loginState.value.isLoading) {
                // Emitted after the form in the same content slot, so it follows the form in
                // drawing order while isLoading stays true.
                LoadingScreen()
            }

            loginState.value.queue.peek()?.let {
                // peek reads the head of the queue without removing it. The remove event is sent
                // so the next state drops that message, while it still holds the message for the
                // toast below. With two queued messages, two recompositions show two toasts.
                onTriggerEvent(LoginEvents.OnRemoveHeadMessageFromQueue)
                // Uses only the message's description, with the short toast duration.
                val toast = Toast.makeText(context, it.description, Toast.LENGTH_SHORT)
                // Shown directly from composition through the captured context, not from an
                // effect.
                toast.show()
            }

            if (loginState.value.user != null) {
                // Launched once when a user is set, not on every recomposition, so Home is pushed
                // once.
                LaunchedEffect(Unit) { onLoginSuccess() }
            }
        }
    )
}
