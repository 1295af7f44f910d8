/*
 * Keeps the login screen's state in one MutableStateFlow and changes it in response to LoginEvents
 * passed to onTriggerEvent. Email, password and remember-me events rewrite the state directly.
 * Login, stored-credential and config requests each collect a flow from the injected
 * LoginInteractor on the main dispatcher, copying its loading flag, data and message into the
 * state. Messages wait in a queue inside the state until removeHeadMessage pops the head.
 * Observers subscribe through onChange and stop by closing the Closeable it returns.
 */
package com.gartelio.kundali.bhagya.interactors.login

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfoQueueUtil
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.StateManager
import com.gartelio.kundali.bhagya.logging.DebugLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.Closeable

class LoginStateManager: StateManager<LoginUiState, LoginEvents>, KoinComponent {

    private val loginInteractor: LoginInteractor by inject()
    private val logger: DebugLogger by inject()

    /**
     * Only this class writes the state; callers read it through the read-only loginUIStateFlow.
     */
    private val _loginUIStateFlow = MutableStateFlow(LoginUiState())
    val loginUIStateFlow: StateFlow<LoginUiState> = _loginUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // A message equal to one already queued is dropped, so repeated failures of the same
        // request are not shown twice.
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = loginUIStateFlow.value.queue,
                messageInfo = messageInfo.build()
            )
        ) {
            val queue = loginUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            // A copy of the queue is published: StateFlow drops a state equal to the current one.
            _loginUIStateFlow.value = loginUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = loginUIStateFlow.value.queue
            // remove() changes the queue object that the current state already holds, in place.
            queue.remove()
            // The new state would otherwise hold the same queue object and compare equal to the
            // current one, so nothing would be emitted. Briefly publishing an empty queue makes
            // the second assignment a real change.
            _loginUIStateFlow.value = loginUIStateFlow.value.copy(queue = Queue(ArrayList()))
            _loginUIStateFlow.value = loginUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            // nothing to remove, DialogQueue is empty
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    /**
     * Each event is handled synchronously on the caller's thread. The network-backed cases only
     * start a collection and return at once.
     */
    override fun onTriggerEvent(event: LoginEvents) {
        when (event) {
            is LoginEvents.LoginUser -> {
                loginUser()
            }
            is LoginEvents.OnRemoveHeadMessageFromQueue -> {
                removeHeadMessage()
            }
            is LoginEvents.ToggleRememberMe -> {
                toggleRememberMe()
            }
            is LoginEvents.UserEmail -> {
                userEmail(email = event.email)
            }
            is LoginEvents.UserPassword -> {
                userPassword(password = event.password)
            }
            is LoginEvents.GetUserCredentials -> {
                getUserCredentials()
            }
            is LoginEvents.GetConfig -> {
                getConfig()
            }
        }
    }

    /**
     * Returns the live current state, not a fresh LoginUiState(), so after any event it reflects
     * those changes.
     */
    override fun getDefaultAppState(): LoginUiState {
        return loginUIStateFlow.value
    }

    /**
     * Every call starts its own collector in a separate Job. The StateFlow delivers the current
     * state first and then each change. Closing cancels only that collector.
     */
    override fun onChange(provideNewState: (LoginUiState) -> Unit): Closeable {
        val job = Job()
        loginUIStateFlow
            .onEach {
                provideNewState(it)
            }
            .launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * onTriggerEvent discards the returned Closeable, so the collection ends only when the
     * interactor's flow completes.
     */
    private fun loginUser(): Closeable {
        logger.log( "Login User")
        val job = Job()
        // Credentials and rememberMe are read once, when login is called. Edits made after that do
        // not affect this request.
        loginInteractor.login(
            userCredentials = loginUIStateFlow.value.userCredentials,
            rememberMe = loginUIStateFlow.value.rememberMe
        ).onEach { state ->
            _loginUIStateFlow.value = _loginUIStateFlow.value.copy(isLoading = state.isLoading)
            // An emission may carry data, a message, both or neither; each present part is
            // applied, while isLoading is copied on every emission.
            state.data?.let {
                logger.log("Login User Success")
                _loginUIStateFlow.value = _loginUIStateFlow.value.copy(user = it)
            }
            state.message?.let { messageInfo ->
                logger.log("Login User failure Reason -> ${messageInfo.description}")
                appendToMessageQueue(messageInfo)
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun getUserCredentials(): Closeable {
        logger.log( "getUserCredentials")
        val job = Job()
        // A successful result replaces the whole userCredentials, so any email or password already
        // typed is overwritten.
        loginInteractor.getUserCredentials()
            .onEach { state ->
                _loginUIStateFlow.value = _loginUIStateFlow.value.copy(isLoading = state.isLoading)
                state.data?.let {
                    logger.log("getUserCredentials Success")
                    _loginUIStateFlow.value = _loginUIStateFlow.value.copy(userCredentials = it)
                }
                state.message?.let { messageInfo ->
                    logger.log("getUserCredentials failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun getConfig(): Closeable {
        logger.log( "getConfig")
        val job = Job()
        // Same pattern as loginUser, with a successful result stored in config.
        loginInteractor.getConfig()
            .onEach { state ->
                _loginUIStateFlow.value = _loginUIStateFlow.value.copy(isLoading = state.isLoading)
                state.data?.let {
                    logger.log("getConfig Success")
                    _loginUIStateFlow.value = _loginUIStateFlow.value.copy(config = it)
                }
                state.message?.let { messageInfo ->
                    logger.log("getConfig failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun toggleRememberMe(){
        // Reads the current flag and stores its negation. For example, false becomes true and a
        // second toggle returns it to false.
        _loginUIStateFlow.value = _loginUIStateFlow.value.copy(rememberMe = !loginUIStateFlow.value.rememberMe)
    }

    private fun userEmail(email: String?){
        // Only the email changes; the password already stored in userCredentials is kept, and null
        // is stored as given.
        _loginUIStateFlow.value = _loginUIStateFlow.value.copy(userCredentials = loginUIStateFlow.value.userCredentials.copy(email = email))
    }

    private fun userPassword(password: String?){
        // Mirrors userEmail: only the password is replaced, and the email is left untouched.
        _loginUIStateFlow.value = _loginUIStateFlow.value.copy(userCredentials = loginUIStateFlow.value.userCredentials.copy(password = password))
    }
}
