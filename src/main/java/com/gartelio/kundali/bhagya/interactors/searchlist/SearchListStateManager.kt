/*
 * Keeps the search screen's UI state in one MutableStateFlow and changes it only by publishing
 * copies of the current state. onTriggerEvent sends each event to a private method that collects a
 * flow from searchListInteractor on a Main-dispatcher scope. Each emission first updates
 * isLoading, then merges any data into the state and queues any message for display. Construction
 * registers the manager as a favourites listener and starts loading favourites, so onCleared must
 * be called to unregister it.
 */
package com.gartelio.kundali.bhagya.interactors.searchlist

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.fromSearchString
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

class SearchListStateManager : StateManager<SearchListUiState, SearchListEvents>, KoinComponent,
    ProfileCacheImpl.FavouritesListener {
    /**
     * Both dependencies are resolved lazily through Koin on first access, which happens in init,
     * so their definitions must exist before the manager is constructed.
     */
    private val searchListInteractor: SearchListInteractor by inject()
    private val logger: DebugLogger by inject()

    private val _searchListUIStateFlow: MutableStateFlow<SearchListUiState> =
        MutableStateFlow(
            SearchListUiState()
        )

    /**
     * Runs after _searchListUIStateFlow is initialised, because initialisers run in declaration
     * order; the favourites load below reads and writes that state.
     */
    init {
        searchListInteractor.addFavouritesListener(this)
        getAllFavouriteProfiles()
    }

    val searchListUIStateFlow: StateFlow<SearchListUiState>
        get() = _searchListUIStateFlow

    /**
     * Undoes the registration made in init; until it is called, the interactor can keep calling
     * favouriteProfiles on this manager.
     */
    fun onCleared() {
        searchListInteractor.removeFavouritesListener(this)
    }

    /**
     * Skips a message that doesUtil reports as already queued, so repeated identical failures do
     * not stack duplicate dialogs.
     */
    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        val alreadyExists =
            GenericMessageInfoQueueUtil().doesMessageAlreadyExistInQueue(
                queue = _searchListUIStateFlow.value.queue,
                messageInfo.build()
            )
        if (!alreadyExists) {
            // The message is added to a copy of the queue, so the published state differs from the
            // current one; a message already found in the queue is skipped.
            val queue = _searchListUIStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(queue = queue)
        }
    }

    /**
     * queue.remove() changes the current queue in place. If it throws, for example on an empty
     * queue, the exception is logged and no state is published.
     */
    override fun removeHeadMessage() {
        try {
            val queue = _searchListUIStateFlow.value.queue
            queue.remove()
            // Swap in an empty queue first so the state flow emits even though the queue instance is unchanged
            _searchListUIStateFlow.value =
                _searchListUIStateFlow.value.copy(queue = Queue(mutableListOf()))
            _searchListUIStateFlow.value =
                _searchListUIStateFlow.value.copy(
                    queue = queue
                )
        } catch (e: Exception) {
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    /**
     * The Closeables returned by the private loaders are dropped here, so each collection runs
     * until its flow completes.
     */
    override fun onTriggerEvent(event: SearchListEvents) {
        when (event) {
            is SearchListEvents.SearchProfiles -> {
                searchProfiles(event.search)
            }
            is SearchListEvents.NextPage -> {
                nextPage()
            }
            is SearchListEvents.OnRemoveHeadMessageFromQueue -> {
                removeHeadMessage()
            }
            is SearchListEvents.ToggleFavourite -> {
                toggleFavourite(event.profile)
            }
            is SearchListEvents.GetUser -> {
                getUser()
            }
        }
    }

    /**
     * Returns the live current state, including loaded profiles and queued messages, rather than a
     * fresh default.
     */
    override fun getDefaultAppState(): SearchListUiState {
        return _searchListUIStateFlow.value
    }

    /**
     * Every call creates its own Job and scope, and closing the result cancels only that
     * subscription. StateFlow replays its current value, so provideNewState receives the present
     * state right away.
     */
    override fun onChange(provideNewState: (SearchListUiState) -> Unit): Closeable {
        val job = Job()
        searchListUIStateFlow.onEach {
            provideNewState(it)
        }.launchIn(
            CoroutineScope(
                Dispatchers.Main + job
            )
        )
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }


    /**
     * The search is parsed and stored only while the state has none. Once stored, later calls
     * ignore the new string, reuse the stored search and keep the current page.
     */
    private fun searchProfiles(search: String?) {
        logger.log("Search String ->$search")
        // Only synchronous failures are caught here, such as fromSearchString throwing or search()
        // throwing while building its flow. Errors during collection happen in the launched
        // coroutine and are not caught.
        try {
            if (_searchListUIStateFlow.value.search == null) {
                _searchListUIStateFlow.value =
                    _searchListUIStateFlow.value.copy(
                        search = search?.fromSearchString()
                    )
            }
            searchProfiles()
        } catch (e: Exception) {
            val builder = GenericMessageInfo.Builder().id("Search.Error")
                .title("Error").uiComponentType(
                    UIComponentType.Dialog
                ).description(
                    if (e.message != null) {
                        e.message!!
                    } else {
                        "Unknown Error"
                    }
                )
            appendToMessageQueue(builder)
        }
    }


    /**
     * Sends the stored search and page to the interactor, and appends each emitted page of results
     * to the profiles already shown.
     */
    private fun searchProfiles(): Closeable {
        logger.log("Search Profiles Start Page-> ${_searchListUIStateFlow.value.page}")
        val job = Job()
        searchListInteractor.search(_searchListUIStateFlow.value.search, _searchListUIStateFlow.value.page)
            .onEach {
                _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
                    isLoading = it.isLoading
                )
                if (it.data != null) {
                    logger.log("Search Profiles Success")
                    appendProfiles(it.data)
                }
                if (it.message != null) {
                    logger.log("Search Profiles failure Reason -> ${it.message.description}")
                    appendToMessageQueue(it.message)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Stores the returned user in the state. Failures go to the message queue like the other
     * loaders.
     */
    private fun getUser(): Closeable {
        logger.log("getUser() Start")
        val job = Job()
        searchListInteractor.getUser()
            .onEach {
                _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
                    isLoading = it.isLoading
                )
                if (it.data != null) {
                    logger.log("getUser() Success")
                    _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
                        user = it.data
                    )
                }
                if (it.message != null) {
                    logger.log("getUser() failure Reason -> ${it.message.description}")
                    appendToMessageQueue(it.message)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Sets isLoading and advances the page before searching, so searchProfiles reads the new page.
     * For example, page 3 becomes 4, and page 4's results are appended after pages up to 3.
     */
    private fun nextPage() {
        _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
            isLoading = true,
            page = _searchListUIStateFlow.value.page + 1
        )
        searchProfiles()
    }

    /**
     * The interactor's result only signals success. The local list is then updated to match rather
     * than reloaded.
     */
    private fun toggleFavourite(profile: Profile): Closeable {
        logger.log("toggleFavourite Start")
        val job = Job()
        searchListInteractor.toggleFavourite(profile)
            .onEach {
                _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
                    isLoading = it.isLoading
                )
                if (it.data != null) {
                    logger.log("toggleFavourite Success")
                    // ArrayList makes a shallow copy, so the Profile objects are shared with the
                    // previous state and flipping favourite changes them there too. The new list
                    // instance is what makes the copied state differ.
                    val profilesMutable = ArrayList(_searchListUIStateFlow.value.profiles)
                    // Every listed profile with the same regNo is flipped, including duplicates
                    // appended from repeated pages. When profile.regNo is null, all profiles with
                    // a null regNo match.
                    profilesMutable.filter { listed ->
                        listed.regNo == profile.regNo
                    }.forEach { match ->
                        match.favourite = !match.favourite
                    }
                    _searchListUIStateFlow.value =
                        _searchListUIStateFlow.value.copy(profiles = profilesMutable)
                }
                if (it.message != null) {
                    logger.log("toggleFavourite failure Reason -> ${it.message.description}")
                    appendToMessageQueue(it.message)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))

        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Started from init. The result fills favouriteMap rather than the profiles list.
     */
    private fun getAllFavouriteProfiles(): Closeable {
        logger.log("getAllFavouriteProfiles Start")
        val job = Job()
        searchListInteractor.getAllFavouriteProfiles()
            .onEach {
                _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(
                    isLoading = it.isLoading
                )
                if (it.data != null) {
                    logger.log("getAllFavouriteProfiles Success")
                    setFavouriteProfiles(it.data)
                }
                if (it.message != null) {
                    logger.log("getAllFavouriteProfiles failure Reason -> ${it.message.description}")
                    appendToMessageQueue(it.message)
                }
            }.launchIn(CoroutineScope(Dispatchers.Main + job))
        return object : Closeable {
            override fun close() {
                job.cancel()
            }
        }
    }

    /**
     * Replaces the whole favouriteMap instead of merging. A null regNo becomes the key "", and
     * toMap keeps the last value for a repeated key. For example, two null-regNo profiles with
     * favourite true and then false give {"": false}.
     */
    private fun setFavouriteProfiles(profiles: List<Profile>) {
        val state = _searchListUIStateFlow.value
        _searchListUIStateFlow.value = state.copy(
            favouriteMap = profiles.map {
                Pair(
                    it.regNo ?: "",
                    it.favourite
                )
            }.toMap()
        )
    }

    /**
     * Adds to the end with no de-duplication, so a page fetched twice shows its profiles twice.
     */
    private fun appendProfiles(profiles: List<Profile>) {
        val profilesMutable = ArrayList(_searchListUIStateFlow.value.profiles)
        profilesMutable.addAll(profiles)
        _searchListUIStateFlow.value = _searchListUIStateFlow.value.copy(profiles = profilesMutable)
    }

    /**
     * Writes one log line per profile under the tag "ListTest-" followed by type.
     */
    private fun printProfiles(type: String, profiles: List<Profile>) {
        profiles.forEach {
            logger.log("ListTest-$type", "${it.regNo} ${it.firstName} ${it.lastName} ${it.DOB} ${it.age}")
        }
    }

    /**
     * Listener callback from ProfileCacheImpl. It rebuilds favouriteMap from the given list
     * through the same path as the initial load.
     */
    override fun favouriteProfiles(favourites: List<Profile>) {
        setFavouriteProfiles(favourites)
    }

}
