/*
 * Keeps the registration screen's UI state in one StateFlow and changes it in response to
 * RegisterEvents. onTriggerEvent sends each event to a private handler, and every handler replaces
 * the whole state with a modified copy. registerUser and getConfig collect flows from the injected
 * RegisterInteractor and copy each emission's loading flag, data and message into the state.
 * Messages for the user wait in a queue inside the state and are shown and removed head first.
 * Observers subscribe through onChange and stop by closing the Closeable it returns.
 */
package com.gartelio.kundali.bhagya.interactors.register

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfoQueueUtil
import com.gartelio.kundali.bhagya.domain.util.Queue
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

class RegisterStateManager : StateManager<RegisterUiState, RegisterEvents>, KoinComponent {
    private val registerInteractor: RegisterInteractor by inject()

    private val logger: DebugLogger by inject()

    private val _registerUIStateFlow = MutableStateFlow(RegisterUiState())

    val registerUIStateFlow: StateFlow<RegisterUiState>
        get() = _registerUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // The state is replaced only when an equal message is not already queued, so a failure
        // that repeats is shown once.
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(queue = registerUIStateFlow.value.queue, messageInfo = messageInfo.build())) {
            val queue = registerUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _registerUIStateFlow.value = registerUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = registerUIStateFlow.value.queue
            // The queue is changed in place, so the state still equals the current value and a
            // StateFlow assignment alone would not emit.
            queue.remove() // can throw exception if empty
            // force an update because we are just updating the queue which is already in the state
            _registerUIStateFlow.value = registerUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _registerUIStateFlow.value = registerUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    override fun onTriggerEvent(event: RegisterEvents) {
        when (event) {
            RegisterEvents.RegisterUser -> registerUser()
            RegisterEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
            RegisterEvents.ToggleRememberMe -> {
                toggleRememberMe()
            }
            is RegisterEvents.UserEmail -> {
                userEmail(event.email)
            }
            is RegisterEvents.UserPassword -> {
                userPassword(event.password)
            }

            RegisterEvents.GetConfig -> {
                getConfig()
            }
        }
    }

    override fun getDefaultAppState(): RegisterUiState = registerUIStateFlow.value
    override fun onChange(provideNewState: (RegisterUiState) -> Unit): Closeable {
        // Each subscriber gets its own Job, so closing one subscription cancels only that
        // collection and leaves the others running.
        val job = Job()
        return registerUIStateFlow.onEach { provideNewState(it) }.launchIn(CoroutineScope(Dispatchers.Main + job))
            .let {
                object : Closeable {
                    override fun close() {
                        job.cancel()
                    }
                }
            }
    }

    /**
     * onTriggerEvent ignores the returned Closeable, so this collection runs until the
     * interactor's flow completes.
     */
    private fun registerUser(): Closeable {
        logger.log("Register User")
        val job = Job()
        // The credentials and rememberMe are read once, when the call is made; edits made after
        // that do not affect this request.
        registerInteractor.register(
            registerUIStateFlow.value.userCredentials,
            registerUIStateFlow.value.rememberMe
        )
            .onEach { responseState ->
                _registerUIStateFlow.value = registerUIStateFlow.value.copy(
                    isLoading = responseState.isLoading
                )
                // Data and message are checked separately, so one emission can both set the user
                // and queue a message.
                responseState.data?.let {
                    logger.log("Register User Success")
                    _registerUIStateFlow.value = registerUIStateFlow.value.copy(
                        user = it
                    )
                }
                responseState.message?.let {
                    logger.log("Register User failure Reason -> ${it.description}")
                    appendToMessageQueue(it)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Works like registerUser, but stores the result in config; its loading flag goes into the
     * same isLoading field used by registration.
     */
    private fun getConfig(): Closeable {
        logger.log("getConfig")
        val job = Job()
        registerInteractor.getConfig()
            .onEach { responseState ->
                _registerUIStateFlow.value = registerUIStateFlow.value.copy(
                    isLoading = responseState.isLoading
                )
                responseState.data?.let {
                    logger.log("getConfig Success")
                    _registerUIStateFlow.value = registerUIStateFlow.value.copy(
                        config = it
                    )
                }
                responseState.message?.let {
                    logger.log("getConfig failure Reason -> ${it.description}")
                    appendToMessageQueue(it)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun toggleRememberMe() {
        // Flips the stored value, so two ToggleRememberMe events in a row bring it back to where
        // it started.
        _registerUIStateFlow.value = registerUIStateFlow.value.copy(
            rememberMe = !registerUIStateFlow.value.rememberMe
        )
    }
    /**
     * Null is passed through unchanged into the credentials; only the email field is replaced.
     */
    private fun userEmail(email: String?) {
        _registerUIStateFlow.value = registerUIStateFlow.value.copy(
            userCredentials = registerUIStateFlow.value.userCredentials.copy(email = email)
        )
    }
    /**
     * Only the password field changes, so an email entered earlier is kept.
     */
    private fun userPassword(password: String?) {
        _registerUIStateFlow.value = registerUIStateFlow.value.copy(
            userCredentials = registerUIStateFlow.value.userCredentials.copy(password = password)
        )
    }
}
