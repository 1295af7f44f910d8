/*
 * Holds the About screen's UI state in one MutableStateFlow and exposes it read-only as
 * aboutUIStateFlow. Events enter through onTriggerEvent, and GetConfig collects the interactor's
 * config flow on the Main dispatcher, folding each emission's loading flag, data and message into
 * new state copies. Messages wait in the state's queue: appendToMessageQueue adds one unless it is
 * already queued, and removeHeadMessage drops the head. Observers subscribe through onChange and
 * stop by closing the Closeable it returns.
 */
package com.gartelio.kundali.bhagya.interactors.about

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

class AboutStateManager: StateManager<AboutUiState, AboutEvents>, KoinComponent {

    private val aboutInteractor by inject<AboutInteractor>()
    private val logger by inject<DebugLogger>()

    private val _aboutUIStateFlow = MutableStateFlow(AboutUiState())
    val aboutUIStateFlow: StateFlow<AboutUiState>
        get() = _aboutUIStateFlow

    /**
     * The message is built twice, once for the duplicate check and once for the add, and the new
     * state is published through copy.
     */
    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // prevent duplicate messages in queue
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = aboutUIStateFlow.value.queue,
                messageInfo.build()
            )
        ) {
            val queue = aboutUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _aboutUIStateFlow.value = aboutUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = aboutUIStateFlow.value.queue
            queue.remove() // can throw exception if empty
            // The head was removed from the current queue object in place, so this interim value
            // means the final assignment is not compared against a state holding that same queue
            // object.
            _aboutUIStateFlow.value = aboutUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _aboutUIStateFlow.value = aboutUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            // Any exception from the removal is caught and logged with this same message, and the
            // state is left as it was.
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    override fun onTriggerEvent(event: AboutEvents) {
        when (event) {
            AboutEvents.GetConfig -> getConfig()
        }
    }

    /**
     * Returns the live current value, not a fresh AboutUiState().
     */
    override fun getDefaultAppState(): AboutUiState {
        return aboutUIStateFlow.value
    }

    override fun onChange(provideNewState: (AboutUiState) -> Unit): Closeable {
        // Each subscription gets its own Job, so closing one Closeable cancels only that
        // collection. provideNewState runs on Dispatchers.Main and first receives the current
        // value.
        val job = Job()
        aboutUIStateFlow
            .onEach { provideNewState(it) }
            .launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    private fun getConfig(): Closeable {
        logger.log("getConfig")
        val job = Job()
        aboutInteractor.getConfig()
            .onEach { dataState ->
                _aboutUIStateFlow.value = aboutUIStateFlow.value.copy(isLoading = dataState.isLoading)
                dataState.data?.let { config ->
                    logger.log("getConfig Success")
                    _aboutUIStateFlow.value = aboutUIStateFlow.value.copy(config = config)
                }
                dataState.message?.let {
                    logger.log("getConfig failure Reason -> ${it.description}")
                    // This goes through the duplicate check, so a failure that repeats does not
                    // queue the same message again.
                    appendToMessageQueue(it)
                }
            }
            .launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }
}
