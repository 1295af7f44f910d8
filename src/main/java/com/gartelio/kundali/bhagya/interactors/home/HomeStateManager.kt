/*
 * Keeps the home screen's UI state in one MutableStateFlow and changes it in response to
 * HomeEvents. Each request method collects a flow from HomeInteractor on a new Main-dispatcher
 * scope. For each emission it copies isLoading into state, merges any data and queues any message.
 * Paging methods raise a page counter in state before re-running the fetch, which reads that
 * counter. Favourites reach state both from the fetch path and from the FavouritesListener
 * callback registered in init, so onCleared must be called to unregister it.
 */
package com.gartelio.kundali.bhagya.interactors.home

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.domain.model.Profile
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeStateManager : StateManager<HomeUiState, HomeEvents>, KoinComponent,
    ProfileCacheImpl.FavouritesListener {
    private val homeInteractor: HomeInteractor by inject()
    private val logger: DebugLogger by inject()
    /**
     * Every update below replaces this value with a copy() of the current state rather than
     * mutating it, so collectors of homeUiStateFlow see each change as a new value.
     */
    private val _homeUiStateFlow: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState())
    val homeUiStateFlow: StateFlow<HomeUiState> = _homeUiStateFlow

    init {
        // Registering here means the instance receives favourites callbacks from construction
        // until onCleared removes it.
        homeInteractor.addFavouritesListener(this)
    }

    fun onCleared() {
        homeInteractor.removeFavouritesListener(this)
    }

    /**
     * The builder is built once for the duplicate check and again for the queue, so the check and
     * the stored message are separate objects. A message judged already present by
     * GenericMessageInfoQueueUtil is dropped and the state is left unchanged.
     */
    override fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder) {
        if (!GenericMessageInfoQueueUtil()
                .doesMessageAlreadyExistInQueue(
                    queue = homeUiStateFlow.value.queue,
                    messageInfo = messageInfo.build()
                )
        ) {
            // The new message is added to copyOf() of the queue rather than to the queue object
            // held in the current state, then a new state carrying it is published.
            val queue = homeUiStateFlow.value.queue.copyOf()
            queue.add(messageInfo.build())
            _homeUiStateFlow.value = (homeUiStateFlow.value.copy(queue = queue))
        }
    }

    override fun removeHeadMessage() {
        try {
            val queue = homeUiStateFlow.value.queue
            queue.remove() // can throw exception if empty
            // The head is removed from the same queue object the state already holds, so a copy
            // with that queue could equal the current state, and StateFlow skips equal values.
            // Publishing an empty Queue first makes the next assignment a real change, so
            // collectors see the removal.
            _homeUiStateFlow.value = (homeUiStateFlow.value.copy(queue = Queue(mutableListOf())))
            _homeUiStateFlow.value = (homeUiStateFlow.value.copy(queue = queue))
        } catch (e: Exception) {
            // An empty queue is expected here, so the exception is only logged and the state is
            // left untouched.
            logger.log("Nothing to remove from DialogQueue")
        }
    }

    /**
     * SearchProfiles and GetPreferredProfiles both run getPreferredProfiles. The Closeables
     * returned by the request methods are discarded, so their scopes are not cancelled from here.
     */
    override fun onTriggerEvent(event: HomeEvents) {
        when (event) {
            is HomeEvents.GetConfig -> getConfig()
            is HomeEvents.SearchProfiles -> getPreferredProfiles()
            is HomeEvents.GetAllFavouriteProfiles -> getAllFavouriteProfiles()
            is HomeEvents.ToggleFavourite -> toggleFavourite(event.profile)
            is HomeEvents.OnRemoveHeadMessageFromQueue -> removeHeadMessage()
            is HomeEvents.GetGrooms -> getGrooms()
            is HomeEvents.GetBrides -> getBrides()
            is HomeEvents.NextGroomsPage -> nextGroomsPage()
            is HomeEvents.NextBridesPage -> nextBridesPage()
            is HomeEvents.GetUser -> getUser()
            is HomeEvents.SignOut -> signOut()
            is HomeEvents.GetPreferredProfiles -> getPreferredProfiles()
            is HomeEvents.NextPreferredPage -> nextPreferredPage()
            is HomeEvents.PreferenceReload -> preferenceReload()
        }
    }

    override fun getDefaultAppState(): HomeUiState {
        // Returns the live current state, not a fresh HomeUiState(), so callers get whatever has
        // been loaded so far.
        return homeUiStateFlow.value
    }

    /**
     * Each call gets its own scope. Collecting a StateFlow delivers its current value first, so
     * provideNewState receives the present state at once and then every later change until close()
     * cancels the scope.
     */
    override fun onChange(provideNewState: (HomeUiState) -> Unit) = object : Closeable {
        private val onChangeScope = CoroutineScope(Dispatchers.Main + Job())
        override fun close() = onChangeScope.cancel()

        init {
            homeUiStateFlow
                .onEach { provideNewState(it) }
                .launchIn(onChangeScope)
        }
    }

    private fun getConfig(): Closeable {
        logger.log("getConfig")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // A single emission may carry isLoading, data and message together, so the three are
        // handled independently rather than as alternatives.
        homeInteractor.getConfig()
            .onEach { potentialConfig ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialConfig.isLoading))
                potentialConfig.data?.let { config ->
                    logger.log("getConfig Success")
                    _homeUiStateFlow.value = (homeUiStateFlow.value.copy(config = config))
                }
                potentialConfig.message?.let { messageInfo ->
                    logger.log("getConfig failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun getPreferredProfiles(): Closeable {
        logger.log("getPreferredProfiles Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // The page is read from state when the call is made, which is why the next-page methods
        // raise the counter before calling this.
        homeInteractor.getPreferredProfiles(page = homeUiStateFlow.value.preferredPage)
            .onEach { potentialPreferredProfiles ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialPreferredProfiles.isLoading))
                potentialPreferredProfiles.data?.let { profiles ->
                    logger.log("getPreferredProfiles Success")
                    // Results are appended to the existing list, never replacing it, so repeated
                    // calls for the same page add the same profiles again. preferenceReload clears
                    // the list first.
                    appendPreferredProfiles(profiles = profiles)
                }
                potentialPreferredProfiles.message?.let { messageInfo ->
                    logger.log("getPreferredProfiles failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun getGrooms(): Closeable {
        logger.log("getGrooms Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // Works like getPreferredProfiles, but for grooms: it uses groomsPage and appends to
        // grooms.
        homeInteractor.getGrooms(page = homeUiStateFlow.value.groomsPage)
            .onEach { potentialGrooms ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialGrooms.isLoading))
                potentialGrooms.data?.let { grooms ->
                    logger.log("getGrooms Success")
                    appendGrooms(grooms)
                }
                potentialGrooms.message?.let { messageInfo ->
                    logger.log("getGrooms failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun getBrides(): Closeable {
        logger.log("getBrides() Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // Works like getGrooms, but for brides: it uses bridesPage and appends to brides.
        homeInteractor.getBrides(page = homeUiStateFlow.value.bridesPage)
            .onEach { potentialBrides ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialBrides.isLoading))
                potentialBrides.data?.let { brides ->
                    logger.log("getBrides() Success")
                    appendBrides(brides)
                }
                potentialBrides.message?.let { messageInfo ->
                    logger.log("getBrides() failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun getUser(): Closeable {
        logger.log("getUser() Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        homeInteractor.getUser()
            .onEach { potentialUser ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialUser.isLoading))
                potentialUser.data?.let { user ->
                    logger.log("getUser() Success")
                    // The search string is derived from the user's email. A null email becomes an
                    // empty string, so searchProfile is always set whenever a user arrives.
                    _homeUiStateFlow.value =
                        (homeUiStateFlow.value.copy(
                            user = user,
                            searchProfile = SearchProfile(email = user.email ?: "").toSearchString()
                        ))
                }
                potentialUser.message?.let { messageInfo ->
                    logger.log("getUser() failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun nextPreferredPage() {
        // Setting isLoading to true here shows loading before the request starts. The fetch's own
        // emissions then overwrite isLoading. For example, preferredPage 2 becomes 3, and
        // getPreferredProfiles requests page 3.
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(
            isLoading = true,
            preferredPage = homeUiStateFlow.value.preferredPage + 1
        ))
        getPreferredProfiles()
    }

    private fun nextGroomsPage() {
        // Same as nextPreferredPage, but it raises groomsPage and calls getGrooms.
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(
            isLoading = true,
            groomsPage = homeUiStateFlow.value.groomsPage + 1
        ))
        getGrooms()
    }

    private fun nextBridesPage() {
        // Same as nextPreferredPage, but it raises bridesPage and calls getBrides.
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(
            isLoading = true,
            bridesPage = homeUiStateFlow.value.bridesPage + 1
        ))
        getBrides()
    }

    private fun getAllFavouriteProfiles(): Closeable {
        logger.log("getAllFavouriteProfiles Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        homeInteractor.getAllFavouriteProfiles()
            .onEach { potentialAllProfiles ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialAllProfiles.isLoading))
                potentialAllProfiles.data?.let { profiles ->
                    logger.log("getAllFavouriteProfiles Success")
                    // The fetched list replaces the favourites in state rather than being merged,
                    // so profiles no longer returned drop out of both favouriteProfiles and
                    // favouriteMap.
                    setFavouriteProfiles(profiles = profiles)
                }
                potentialAllProfiles.message?.let { messageInfo ->
                    logger.log("getAllFavouriteProfiles failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun toggleFavourite(profile: Profile): Closeable {
        logger.log("toggleFavourite Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // The toggle result's profile is not used. State only changes through the follow-up
        // getAllFavouriteProfiles call or through a queued message.
        homeInteractor.toggleFavourite(profile = profile)
            .onEach { potentialProfile ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialProfile.isLoading))
                potentialProfile.data?.let { _ ->
                    logger.log("toggleFavourite Success")
                    // On success the full favourites list is fetched again rather than patched
                    // locally, so favouriteProfiles and favouriteMap come from the same result.
                    getAllFavouriteProfiles()
                }
                potentialProfile.message?.let { messageInfo ->
                    logger.log("toggleFavourite failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun appendPreferredProfiles(profiles: List<Profile>) {
        // Order is kept as existing then new, with no de-duplication. For example, 10 existing
        // plus 10 fetched gives 20 entries, with the new page at the end.
        val currentFullList = mutableListOf<Profile>().apply {
            this.addAll(homeUiStateFlow.value.preferredProfiles)
            this.addAll(profiles)
        }
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(preferredProfiles = currentFullList))
    }

    private fun appendGrooms(grooms: List<Profile>) {
        // Builds a new list so the list held by the previous state is not modified in place.
        val currentGroomList = mutableListOf<Profile>().apply {
            this.addAll(homeUiStateFlow.value.grooms)
            this.addAll(grooms)
        }
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(grooms = currentGroomList))
    }

    private fun appendBrides(brides: List<Profile>) {
        // Same as appendGrooms, but for the brides list.
        val currentBrideList = mutableListOf<Profile>().apply {
            this.addAll(homeUiStateFlow.value.brides)
            this.addAll(brides)
        }
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(brides = currentBrideList))
    }

    private fun setFavouriteProfiles(profiles: List<Profile>) {
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(
            favouriteProfiles = profiles,
            favouriteMap = profiles.associate { (it.regNo ?: "") to it.favourite }
        ))
    }

    private fun signOut(): Closeable {
        logger.log("signOut() Start")
        val requestScope = CoroutineScope(Dispatchers.Main + Job())
        // Whatever user the sign-out flow emits as data replaces the user in state. searchProfile
        // is not recomputed here, unlike in getUser.
        homeInteractor.signOut()
            .onEach { potentialUser ->
                _homeUiStateFlow.value = (homeUiStateFlow.value.copy(isLoading = potentialUser.isLoading))
                potentialUser.data?.let { user ->
                    logger.log("signOut() Success")
                    _homeUiStateFlow.value = (homeUiStateFlow.value.copy(user = user))
                }
                potentialUser.message?.let { messageInfo ->
                    logger.log("signOut() failure Reason -> ${messageInfo.description}")
                    appendToMessageQueue(messageInfo)
                }
            }
            .launchIn(requestScope)
        return object : Closeable {
            override fun close() = requestScope.cancel()
        }
    }

    private fun preferenceReload() {
        // Resetting to page 1 with an empty list makes the following fetch rebuild the preferred
        // list from its first page instead of appending to stale results. isLoading is not set
        // here; the fetch's emissions drive it.
        _homeUiStateFlow.value = (homeUiStateFlow.value.copy(preferredProfiles = emptyList(), preferredPage = 1))
        getPreferredProfiles()
    }

    private fun printProfiles(type: String, profiles: List<Profile>) {
        // Logs one line per profile under the tag "ListTest-" followed by type, with regNo, names,
        // DOB and age.
        profiles.forEach { profile ->
            logger.log(
                customTag = "ListTest-$type",
                message = "${profile.regNo} ${profile.firstName} ${profile.lastName} ${profile.DOB} ${profile.age}"
            )
        }
    }

    override fun favouriteProfiles(favourites: List<Profile>) {
        // Listener updates go through the same setFavouriteProfiles path as a fetch, so
        // favouriteProfiles and favouriteMap are replaced together.
        setFavouriteProfiles(favourites)
    }
}
