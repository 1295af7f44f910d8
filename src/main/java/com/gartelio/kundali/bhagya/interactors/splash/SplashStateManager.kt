/*
 * Keeps the splash screen state in one MutableStateFlow and replaces it with a new SplashUiState
 * copy on every change. Events either start a profile load or drop the head message. The load
 * collects the interactor's flow on the main dispatcher, mirrors its loading flag, appends any
 * returned profiles and queues any message. Observers subscribe through onChange.
 */
package com.gartelio.kundali.bhagya.interactors.splash

import com.gartelio.kundali.bhagya.domain.model.Profile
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

class SplashStateManager : StateManager<SplashUiState, SplashEvents>, KoinComponent {

    private val splashInteractor: SplashInteractor by inject()

    private val logger: DebugLogger by inject()

    private val _splashUIStateFlow = MutableStateFlow(SplashUiState())

    val splashUIStateFlow: StateFlow<SplashUiState>
        get() = _splashUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        val queueUtil = GenericMessageInfoQueueUtil()
        // A message the util reports as already queued is not added again.
        if (!queueUtil.doesMessageAlreadyExistInQueue(
                splashUIStateFlow.value.queue,
                messageInfo.build()
            )
        ) {
            val queue = splashUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _splashUIStateFlow.value = splashUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = splashUIStateFlow.value.queue
            queue.remove() // can throw exception if empty
            // The queue was changed in place, so a copy holding that same queue would equal the
            // current state, and StateFlow does not re-emit an equal value. Setting a state with
            // an empty queue first makes the next assignment count as a change.
            _splashUIStateFlow.value = splashUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _splashUIStateFlow.value = splashUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    override fun onTriggerEvent(event: SplashEvents) {
        when (event) {
            is SplashEvents.LoadProfiles -> loadProfileList()
            is SplashEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
        }
    }

    override fun getDefaultAppState() = _splashUIStateFlow.value

    /**
     * Each call starts its own Job-backed scope on Main. StateFlow collection never ends by
     * itself, so the caller must close the returned Closeable to cancel this collector.
     */
    override fun onChange(provideNewState: (newState: SplashUiState) -> Unit): Closeable {
        val job = Job()
        splashUIStateFlow.onEach {
            provideNewState(it)
        }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun loadProfileList(): Closeable {
        logger.log("Load Profiles Start")
        val job = Job()
        // Each emission first copies its loading flag, so isLoading follows whatever the
        // interactor last reported.
        splashInteractor.execute().onEach { dataState ->
            _splashUIStateFlow.value = splashUIStateFlow.value.copy(isLoading = dataState.isLoading)
            dataState.data?.let { profiles ->
                logger.log("Load Profiles Success")
                appendProfiles(profiles)
            }

            dataState.message?.let {
                logger.log("Load Profiles failure Reason -> ${it.description}")
                appendToMessageQueue(it)
                // Appending an empty list turns null profiles into an empty list, so after a
                // failure the state still holds a non-null list.
                appendProfiles(listOf())
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun appendProfiles(profiles: List<Profile>) {
        // orEmpty lets null act as empty. For example, existing [A] plus [B, C] gives [A, B, C],
        // and each further load adds to the same list.
        val current = ArrayList(splashUIStateFlow.value.profiles.orEmpty())
        current.addAll(profiles)
        _splashUIStateFlow.value = splashUIStateFlow.value.copy(profiles = current)

    }
}
