/*
 * Holds the search-preference screen state as one StateFlow of PreferenceUiState and changes it in
 * reply to PreferenceEvents. Field events copy the stored SearchProfile with one field replaced.
 * Get, set and clear collect flows from the injected PreferenceInteractor on the main dispatcher
 * and fold each DataState into the loading flag, the profile or the message queue. Messages join
 * the queue only when not already present, and the UI takes them off the head with its own event.
 * Observers subscribe through onChange and stop by closing the Closeable it returns.
 */
package com.gartelio.kundali.bhagya.interactors.preference

import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.util.DataState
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

class PreferenceStateManager: StateManager<PreferenceUiState, PreferenceEvents>, KoinComponent {
    /**
     * Koin's inject() is lazy, so the interactor and logger are resolved on first use rather than
     * at construction.
     */
    private val preferenceInteractor: PreferenceInteractor by inject()
    private val logger: DebugLogger by inject()

    /**
     * The only writable holder of state; every change below assigns a new copied value here, and
     * callers see it read-only through preferenceUIStateFlow.
     */
    private val _preferenceUIStateFlow: MutableStateFlow<PreferenceUiState> = MutableStateFlow(PreferenceUiState())
    val preferenceUIStateFlow: StateFlow<PreferenceUiState> = _preferenceUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // The check builds the message once and compares it against the current queue; if a match
        // is found, the state is left untouched and nothing is emitted.
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = preferenceUIStateFlow.value.queue,
                messageInfo = messageInfo.build()
            )
        ) {
            // A copy of the queue gets the message and goes into a copy of the state, so the state
            // changes.
            val queue = preferenceUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = preferenceUIStateFlow.value.queue
            // The removal happens in place on the queue the current state already holds. Assigning
            // a copy that carries this same queue could equal the current value, and StateFlow
            // does not emit a value equal to the one it holds.
            queue.remove()
            // Set an empty queue first so the state flow emits the modified queue
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }

    }

    /**
     * The Closeable returned by getPreference, setPreference and clearPreference is not kept here,
     * so their collections run until the interactor's flow completes.
     */
    override fun onTriggerEvent(event: PreferenceEvents) {
        when (event) {
            is PreferenceEvents.GetPreference -> getPreference()
            is PreferenceEvents.SetPreference -> setPreference()
            is PreferenceEvents.ClearPreference -> clearPreference()
            is PreferenceEvents.PreferenceSex -> preferenceSex(event.sex)
            is PreferenceEvents.PreferenceStatus -> preferenceStatus(event.single)
            is PreferenceEvents.PreferenceFromAge -> preferenceFromAge(event.fromAge)
            is PreferenceEvents.PreferenceToAge -> preferenceToAge(event.toAge)
            is PreferenceEvents.PreferenceFromFeet -> preferenceFromFeet(event.fromFeet)
            is PreferenceEvents.PreferenceFromInch -> preferenceFromInch(event.fromInch)
            is PreferenceEvents.PreferenceToFeet -> preferenceToFeet(event.toFeet)
            is PreferenceEvents.PreferenceToInch -> preferenceToInch(event.toInch)
            is PreferenceEvents.PreferenceLocation -> preferenceLocation(event.location)
            is PreferenceEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
        }
    }

    /**
     * Returns the live current value, not a fresh PreferenceUiState, so it already carries any
     * edits made so far.
     */
    override fun getDefaultAppState(): PreferenceUiState {
        return preferenceUIStateFlow.value
    }

    /**
     * A StateFlow hands its current value to each new collector, so provideNewState runs at once
     * with the present state and then on every later distinct state, on Main. Each call gets its
     * own Job, and closing one subscription leaves the others running.
     */
    override fun onChange(provideNewState: (PreferenceUiState) -> Unit): Closeable {
        val preferenceStateFlowJob = Job()
        preferenceUIStateFlow.onEach {
            provideNewState(it)
        }.launchIn(CoroutineScope(Dispatchers.Main + preferenceStateFlowJob))

        return object : Closeable {
            override fun close() {
                preferenceStateFlowJob.cancel()
            }
        }
    }

    private fun getPreference(): Closeable {
        logger.log("getPreference")
        val getPreferenceJob = Job()
        // For each emission, isLoading is written first. Any data then replaces the whole
        // userPreference, which overwrites field edits not yet saved. Any message is queued
        // through the duplicate check.
        preferenceInteractor.getUserPreference().onEach { dataState ->
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(isLoading = dataState.isLoading)
            dataState.data?.let {
                logger.log("getPreference Success")
                _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = it)
            }
            dataState.message?.let {
                logger.log("getPreference failure Reason -> ${it.description}")
                appendToMessageQueue(it)
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + getPreferenceJob))

        return object : Closeable {
            override fun close() {
                getPreferenceJob.cancel()
            }
        }
    }

    private fun setPreference(): Closeable {
        logger.log("setPreference")
        val setPreferenceJob = Job()
        // Sends the profile as it stands at call time; edits made after this call are not included
        // in this save.
        preferenceInteractor.setUserPreference(userPreference = preferenceUIStateFlow.value.userPreference).onEach { dataState ->
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(isLoading = dataState.isLoading)
            // Success is only logged; the profile in state is left as it is.
            dataState.data?.let {
                logger.log("setPreference Success")
            }
            dataState.message?.let {
                logger.log("setPreference failure Reason -> ${it.description}")
                appendToMessageQueue(it)
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + setPreferenceJob))

        return object : Closeable {
            override fun close() {
                setPreferenceJob.cancel()
            }
        }
    }

    private fun clearPreference(): Closeable {
        logger.log("clearPreference")
        val clearPreferenceJob = Job()
        // Saves a default SearchProfile, but the userPreference in state is not reset, so the
        // screen keeps its old values until getPreference loads again.
        preferenceInteractor.setUserPreference(userPreference = SearchProfile()).onEach { dataState ->
            _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(isLoading = dataState.isLoading)
            dataState.data?.let {
                logger.log("clearPreference Success")
            }
            dataState.message?.let {
                logger.log("clearPreference failure Reason -> ${it.description}")
                appendToMessageQueue(it)
            }
        }.launchIn(CoroutineScope(Dispatchers.Main + clearPreferenceJob))

        return object : Closeable {
            override fun close() {
                clearPreferenceJob.cancel()
            }
        }
    }

    /**
     * Each field setter copies the profile with one field replaced and keeps the rest; null is
     * stored as given. For example, a fromAge of "25" on a profile whose toAge is "30" yields
     * fromAge "25" and toAge "30".
     */
    private fun preferenceSex(sex: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(sex = sex))
    }

    /**
     * The nullable Boolean is stored as is, so null stays distinct from false.
     */
    private fun preferenceStatus(single: Boolean?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(single = single))
    }

    private fun preferenceFromAge(fromAge: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(fromAge = fromAge))
    }

    private fun preferenceToAge(toAge: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(toAge = toAge))
    }

    /**
     * The height bounds are kept as separate feet and inch strings, and each is set on its own
     * without any conversion or combining.
     */
    private fun preferenceFromFeet(fromFeet: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(fromFeet = fromFeet))
    }

    private fun preferenceFromInch(fromInch: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(fromInch = fromInch))
    }

    private fun preferenceToFeet(toFeet: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(toFeet = toFeet))
    }

    private fun preferenceToInch(toInch: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(toInch = toInch))
    }

    /**
     * Like the other setters, this changes only local state; nothing is saved until a
     * SetPreference event calls setPreference.
     */
    private fun preferenceLocation(location: String?) {
        _preferenceUIStateFlow.value = preferenceUIStateFlow.value.copy(userPreference = preferenceUIStateFlow.value.userPreference.copy(location = location))
    }
}
