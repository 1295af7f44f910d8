/*
 * Holds the search screen's UI state in one MutableStateFlow and changes it only by assigning new
 * SearchUiState copies. onTriggerEvent sends each event to one private updater. Field events store
 * one input in basicSearch, idSearch or advancedSearch. The three search events build a
 * SearchProfile from one of those groups and store its toSearchString() result as searchString,
 * and ResetSearch clears that result. The state also carries a message queue that
 * appendToMessageQueue and removeHeadMessage edit, and observers read the current value or
 * subscribe through onChange until they close the returned Closeable.
 */
package com.gartelio.kundali.bhagya.interactors.search

import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.toSearchString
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

class SearchStateManager : StateManager<SearchUiState, SearchEvents>, KoinComponent {
    private val logger: DebugLogger by inject()
    /**
     * This is the only place the state lives, and every change goes through it. StateFlow skips a
     * value equal to the current one, so an update only reaches collectors if the new
     * SearchUiState differs from the old one.
     */
    private val _searchUIStateFlow = MutableStateFlow(SearchUiState())

    /**
     * Gives callers a read-only view, so outside code can observe the state but cannot assign to
     * it.
     */
    val searchUIStateFlow: StateFlow<SearchUiState>
        get() = _searchUIStateFlow

    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        // A message already in the queue, as judged by GenericMessageInfoQueueUtil, is dropped
        // without any state change. The builder is built once for this check and again for the
        // element that is added.
        if (!GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = searchUIStateFlow.value.queue,
                messageInfo = messageInfo.build(),
            )
        ) {
            val queue = searchUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            // `add` above changes a copy of the queue, so this state differs from the current one
            // and collectors are told of it.
            _searchUIStateFlow.value = searchUIStateFlow.value.copy(queue = queue)
        }
    }

    override fun removeHeadMessage() {
        try {
            // This is the same queue object the current state holds, so remove() below changes it
            // in place before any new state is assigned.
            val queue = searchUIStateFlow.value.queue
            queue.remove() // can throw exception if empty
            // Assigning that same mutated queue straight away would give a state equal to the
            // current one, so nothing would be emitted. Collectors may briefly see this
            // empty-queue state before the next line restores the shortened queue.
            _searchUIStateFlow.value = searchUIStateFlow.value.copy(queue = Queue(mutableListOf())) // set an empty queue first so the updated queue is emitted again
            _searchUIStateFlow.value = searchUIStateFlow.value.copy(queue = queue)
        } catch (e: Exception) {
            // An empty queue makes remove() throw. The exception is caught here, so the state
            // stays as it was and only this log line marks the call.
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    override fun onTriggerEvent(event: SearchEvents) {
        // Each event maps to exactly one updater, and each runs synchronously in call order. Input
        // events only store values and do not recompute searchString, so a new input shows in
        // searchString only after a later search event.
        when (event) {
            is SearchEvents.SetSearchTabItem -> setSearchTabItem(event.searchTabItem)
            // The three search events read whatever inputs are stored when they run. For example,
            // BasicSearchFirstName("A") followed by BasicSearch gives a profile whose firstName is
            // "A".
            SearchEvents.BasicSearch -> basicSearch()
            SearchEvents.RegNumberSearch -> regNumberSearch()
            SearchEvents.AdvancedSearch -> advancedSearch()
            SearchEvents.ResetSearch -> resetSearch()
            SearchEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
            is SearchEvents.BasicSearchFirstName -> basicSearchFirstName(event.firstName)
            is SearchEvents.BasicSearchLastName -> basicSearchLastName(event.lastName)
            is SearchEvents.BasicSearchLocation -> basicSearchLocation(event.location)
            is SearchEvents.BasicSearchEmail -> basicSearchEmail(event.email)
            is SearchEvents.BasicSearchPhoneNumber -> basicSearchPhoneNumber(event.phoneNumber)
            is SearchEvents.BasicSearchMobileNumber -> basicSearchMobileNumber(event.mobileNumber)
            is SearchEvents.RegNumberSearchId -> regNumberSearchId(event.regNo)
            is SearchEvents.AdvancedSearchSex -> advancedSearchSex(event.sex)
            is SearchEvents.AdvancedSearchStatus -> advancedSearchStatus(event.single)
            is SearchEvents.AdvancedSearchFromAge -> advancedSearchFromAge(event.fromAge)
            is SearchEvents.AdvancedSearchToAge -> advancedSearchToAge(event.toAge)
            is SearchEvents.AdvancedSearchFromFeet -> advancedSearchFromFeet(event.fromFeet)
            is SearchEvents.AdvancedSearchFromInch -> advancedSearchFromInch(event.fromInch)
            is SearchEvents.AdvancedSearchToFeet -> advancedSearchToFeet(event.toFeet)
            is SearchEvents.AdvancedSearchToInch -> advancedSearchToInch(event.toInch)
            is SearchEvents.AdvancedSearchLocation -> advancedSearchLocation(event.location)
            is SearchEvents.AdvancedSearchEmail -> advancedSearchEmail(event.email)
            is SearchEvents.AdvancedSearchPhoneNumber -> advancedSearchPhoneNumber(event.phoneNumber)
            is SearchEvents.AdvancedSearchMobileNumber -> advancedSearchMobileNumber(event.mobileNumber)
        }
    }

    /**
     * Returns the snapshot held at the time of the call, and nothing more.
     */
    override fun getDefaultAppState(): SearchUiState = searchUIStateFlow.value

    /***
     * Take any Flow "on" state and subscribe to it, in our case we are subscribing to
     * the searchUIStateFlow, and every time something changes there, we 'provideNewState' to the observer of this '.onChange'
     */
    override fun onChange(provideNewState: (SearchUiState) -> Unit): Closeable {
        // Each onChange call gets its own Job and scope, and close() cancels only that job. A
        // caller that never closes its Closeable keeps its collection running. Because a StateFlow
        // collector gets the current value first, provideNewState runs once with the present state
        // and then on each change, always on the main dispatcher.
        val job = Job() // to cancel us
        searchUIStateFlow.onEach { searchState -> provideNewState(searchState) }
            .launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }

        }
    }

    private fun setSearchTabItem(searchTabItem: SearchTabItem) {
        // Only the selected tab changes here, and the stored inputs and searchString stay as they
        // were.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(searchTabItem = searchTabItem)
    }

    ////////////////////////////////// search ops
    private fun basicSearch() {
        // Only the six basicSearch inputs go into the profile, and any other SearchProfile
        // parameter keeps its default. Inputs typed under the other tabs have no effect on this
        // result.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            searchString = SearchProfile(
                firstName = searchUIStateFlow.value.basicSearch.firstName,
                lastName = searchUIStateFlow.value.basicSearch.lastName,
                location = searchUIStateFlow.value.basicSearch.location,
                email = searchUIStateFlow.value.basicSearch.email,
                phoneNumber = searchUIStateFlow.value.basicSearch.phoneNumber,
                mobile = searchUIStateFlow.value.basicSearch.mobile,
            ).toSearchString(),
        )
    }

    private fun regNumberSearch() {
        // Only regNo is passed, so this profile carries the registration number alone.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            searchString = SearchProfile(
                regNo = searchUIStateFlow.value.idSearch.regNo,
            ).toSearchString(),
        )
    }

    private fun advancedSearch() {
        // All twelve advancedSearch inputs are passed as stored. Heights go through as separate
        // feet and inch strings, and ages as strings, with no parsing or range check on this side.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            searchString = SearchProfile(
                sex = searchUIStateFlow.value.advancedSearch.sex,
                single = searchUIStateFlow.value.advancedSearch.single,
                fromAge = searchUIStateFlow.value.advancedSearch.fromAge,
                toAge = searchUIStateFlow.value.advancedSearch.toAge,
                fromFeet = searchUIStateFlow.value.advancedSearch.fromFeet,
                fromInch = searchUIStateFlow.value.advancedSearch.fromInch,
                toFeet = searchUIStateFlow.value.advancedSearch.toFeet,
                toInch = searchUIStateFlow.value.advancedSearch.toInch,
                location = searchUIStateFlow.value.advancedSearch.location,
                email = searchUIStateFlow.value.advancedSearch.email,
                phoneNumber = searchUIStateFlow.value.advancedSearch.phoneNumber,
                mobile = searchUIStateFlow.value.advancedSearch.mobile,
            ).toSearchString(),
        )
    }

    private fun resetSearch() {
        // Only the built searchString is cleared. The stored inputs and the queue stay, so the
        // next search event rebuilds from the same values.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            searchString = null,
        )
    }

    ///////////////////////// basic search
    private fun basicSearchFirstName(firstName: String?) {
        // Each basic updater replaces one field in a copy of basicSearch and keeps the others. The
        // value is stored as given, including null or an empty string, and no check is done on it.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(firstName = firstName)
        )
    }

    private fun basicSearchLastName(lastName: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(lastName = lastName)
        )
    }

    private fun basicSearchLocation(location: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(location = location)
        )
    }

    private fun basicSearchEmail(email: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(email = email)
        )
    }

    private fun basicSearchPhoneNumber(phoneNumber: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(phoneNumber = phoneNumber)
        )
    }

    private fun basicSearchMobileNumber(mobile: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            basicSearch = searchUIStateFlow.value.basicSearch.copy(mobile = mobile)
        )
    }

    /////////////////////////// id search
    private fun regNumberSearchId(regNo: String?) {
        // The regNo is stored without a check, and it only takes effect on the next
        // RegNumberSearch.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            idSearch = searchUIStateFlow.value.idSearch.copy(regNo = regNo)
        )
    }

    ////////////////////// advanced search ops
    private fun advancedSearchSex(sex: String?) {
        // Each advanced updater swaps one field in a copy of advancedSearch. The change only
        // affects searchString once AdvancedSearch runs.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(sex = sex)
        )
    }

    /**
     * `null` is stored unchanged and passed to `single` on the next advanced search.
     */
    private fun advancedSearchStatus(single: Boolean?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(single = single)
        )
    }

    private fun advancedSearchFromAge(fromAge: String?) {
        // Ages are kept as raw strings, so a fromAge greater than toAge is not caught here.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(fromAge = fromAge)
        )
    }

    private fun advancedSearchToAge(toAge: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(toAge = toAge)
        )
    }

    private fun advancedSearchFromFeet(fromFeet: String?) {
        // Feet and inch are stored independently, so a height range may be only partly filled when
        // AdvancedSearch reads it.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(fromFeet = fromFeet)
        )
    }

    private fun advancedSearchFromInch(fromInch: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(fromInch = fromInch)
        )
    }

    private fun advancedSearchToFeet(toFeet: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(toFeet = toFeet)
        )
    }

    private fun advancedSearchToInch(toInch: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(toInch = toInch)
        )
    }

    private fun advancedSearchLocation(location: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(location = location)
        )
    }

    private fun advancedSearchEmail(email: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(email = email)
        )
    }

    private fun advancedSearchPhoneNumber(phoneNumber: String?) {
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(phoneNumber = phoneNumber)
        )
    }

    private fun advancedSearchMobileNumber(mobile: String?) {
        // This is the last advanced input. Like the rest, it stays stored after ResetSearch until
        // it is overwritten.
        _searchUIStateFlow.value = searchUIStateFlow.value.copy(
            advancedSearch = searchUIStateFlow.value.advancedSearch.copy(mobile = mobile)
        )
    }
}
