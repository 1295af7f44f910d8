/*
 * Keeps the forgot-password screen state in one StateFlow and changes it in response to events
 * passed to onTriggerEvent. An email event stores the entered address. A send event runs the
 * interactor's sendOobCode flow with that address, copies its loading flag into the state and
 * turns results into message-queue entries. A separate event removes the head message, and
 * observers get states through onChange until they close the returned Closeable.
 */
package com.gartelio.kundali.bhagya.interactors.forgotpassword

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfoQueueUtil
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import com.gartelio.kundali.bhagya.interactors.StateManager
import com.gartelio.kundali.bhagya.logging.DebugLogger
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForgotPasswordStateManager : StateManager<ForgotPasswordUiState, ForgotPasswordEvents>, KoinComponent {

    private val forgotPasswordInteractor: ForgotPasswordInteractor by inject()
    private val logger: DebugLogger by inject()
    private val _forgotPasswordUIStateFlow = MutableStateFlow(ForgotPasswordUiState())
    val forgotPasswordUIStateFlow: StateFlow<ForgotPasswordUiState> get() = _forgotPasswordUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // A message already present in the current queue is ignored, so repeated results do not
        // stack duplicate dialogs.
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = forgotPasswordUIStateFlow.value.queue,
                messageInfo = messageInfo.build()
            )
        ) {
            // The message is added to the result of queue.copyOf() and then published in a new
            // state copy, not added to the queue the current state holds.
            val queue = forgotPasswordUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _forgotPasswordUIStateFlow.value = forgotPasswordUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = forgotPasswordUIStateFlow.value.queue
            queue.remove() // can throw exception if empty

            // remove() changed the queue in place, so a copy holding that same queue would equal
            // the current value and StateFlow would skip it; publishing an empty queue first makes
            // the value change, then the shortened queue is set back.
            _forgotPasswordUIStateFlow.value = forgotPasswordUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _forgotPasswordUIStateFlow.value = forgotPasswordUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    override fun onTriggerEvent(event: ForgotPasswordEvents) {
        when (event) {
            is ForgotPasswordEvents.Email -> {
                email(event.email)
            }
            ForgotPasswordEvents.SendOobCode -> {
                sendOobCode()
            }

            ForgotPasswordEvents.OnRemoveHeadMessageFromQueue -> {
                removeHeadMessage()
            }
        }
    }

    /**
     * Returns whatever state is current, not a fresh default.
     */
    override fun getDefaultAppState(): ForgotPasswordUiState = forgotPasswordUIStateFlow.value

    override fun onChange(provideNewState: (ForgotPasswordUiState) -> Unit): Closeable {
        // Collection runs on the main dispatcher under this Job; StateFlow hands the current state
        // to provideNewState first, then each later change, until close cancels the Job.
        val job = Job()
        forgotPasswordUIStateFlow.onEach { appState ->
            provideNewState(appState)
        }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun email(email: String?) {
        _forgotPasswordUIStateFlow.value = forgotPasswordUIStateFlow.value.copy(email = email)
    }

    private fun sendOobCode(): Closeable {
        logger.log("sendOobCode Start")
        val job = Job()
        // A null email is sent as an empty string.
        forgotPasswordInteractor.sendOobCode(email = forgotPasswordUIStateFlow.value.email ?: "")
            .onEach { userSignInState ->

                _forgotPasswordUIStateFlow.value =
                    forgotPasswordUIStateFlow.value.copy(isLoading = userSignInState.isLoading)
                // Each emission first copies its loading flag into the state; non-null data then
                // queues a success dialog, and a non-null message is queued as is, so one emission
                // can add both.
                userSignInState.data?.let {
                    logger.log("sendOobCode Success")
                    appendToMessageQueue(
                        GenericMessageInfo.Builder().id("SendOobCode.Success").title("Success")
                            .uiComponentType(UIComponentType.Dialog)
                            .description("Please check your mail")
                    )
                }
                userSignInState.message?.let { msg ->
                    logger.log("sendOobCode failure Reason -> ${msg.description}")
                    appendToMessageQueue(msg)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }
}
