/*
 * Renders a password-reset screen that is driven entirely by a state holder and an event callback.
 * It reads the title, email, loading flag and message queue from forgotPasswordState and never
 * changes that state itself. Instead, it forwards each user action as a ForgotPasswordEvents value
 * to onTriggerEvent: typing sends Email events, the button sends SendOobCode and hides the
 * keyboard, and the toolbar calls navigateBack. While isLoading is true a loading screen is shown,
 * and the head of the message queue is shown as a toast.
 */
package com.gartelio.kundali.bhagya.android.presentation.forgotpassword.views

import android.widget.Toast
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gartelio.kundali.bhagya.android.R
import com.gartelio.kundali.bhagya.android.presentation.LoadingScreen
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordEvents
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordUiState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ForgotPasswordView(
    forgotPasswordState: State<ForgotPasswordUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (ForgotPasswordEvents) -> Unit
) {
    // The controller is nullable, so every hide call below uses a safe call and does nothing when
    // no controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    Scaffold(
        topBar = { NavigateBackToolbar(title = forgotPasswordState.value.title, navigateBack) },
        content = { padding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One fixed-height, full-width modifier for the email field, so the field keeps
                // 60dp whatever its label or content.
                val textFieldModifier =
                    Modifier.padding(8.dp)
                        .requiredHeight(60.dp)
                        .fillMaxWidth()
                // The field only shows what the state holds, so typed text appears only once the
                // event handler stores it as email; a null email is shown as an empty field.
                OutlinedTextField(
                    value = forgotPasswordState.value.email ?: "",
                    onValueChange = remember(onTriggerEvent) {
                        { email ->
                            onTriggerEvent(ForgotPasswordEvents.Email(email))
                        }
                    },
                    modifier = textFieldModifier,
                    label = { Text(text = stringResource(id = R.string.text_email)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember(keyboardController) {
                            { keyboardController?.hide() }
                        }
                    )
                )
                val buttonModifier = Modifier.padding(12.dp).fillMaxWidth()
                // The click lambda is keyed on both captured values, so it is rebuilt when either
                // the callback or the controller changes.
                Button(
                    onClick = remember(onTriggerEvent, keyboardController) {
                        {
                            // The send event is dispatched before the keyboard is hidden, so it is
                            // sent even when no controller exists.
                            onTriggerEvent(ForgotPasswordEvents.SendOobCode)
                            keyboardController?.hide()
                        }
                    },
                    modifier = buttonModifier,
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(20.dp)
                ) {
                    Text(text = stringResource(id = R.string.btn_send_code))
                }
                // The form stays composed while loading, and the loading screen is added after the
                // button.
                if (forgotPasswordState.value.isLoading) {
                    LoadingScreen()
                }
                // The head is read on each recomposition. The removal event is sent first so that,
                // once the state drops that message, it is not peeked and toasted again; an empty
                // queue yields null and shows nothing.
                forgotPasswordState.value.queue.peek()?.let { message ->
                    onTriggerEvent(ForgotPasswordEvents.OnRemoveHeadMessageFromQueue)
                    Toast.makeText(LocalContext.current, message.description, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    )
}
