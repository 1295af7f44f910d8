/*
 * Wraps profile-cache and runtime-cache calls in cold flows, each of which emits a loading state,
 * then either the result or an error message for a dialog. Every collection reruns its block, so
 * each collector gets a fresh loading-then-result sequence. Favourites listeners pass straight
 * through to the profile cache, so change notifications come from there rather than from these
 * flows.
 */
package com.gartelio.kundali.bhagya.interactors.searchlist

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Both dependencies resolve lazily through Koin on first use, so Koin must be started before any
 * method here is collected.
 */
class SearchListInteractor :  KoinComponent {
    private val profileCacheImpl: ProfileCacheImpl by inject()
    private val runtimeCache: RuntimeCache by inject()

    /**
     * A null searchProfile and the page number are forwarded unchanged; how they filter or
     * paginate is decided by the profile cache.
     */
    fun search(searchProfile: SearchProfile?, page: Int): Flow<DataState<List<Profile>>> = flow {
        // Loading is emitted before the cache is touched, so a collector can show progress even if
        // the call then throws.
        emit(value = DataState.loading())
        try {
            val profiles = profileCacheImpl.search(searchProfile, page)
            emit(value = DataState.data(data = profiles))
        } catch (e: Exception) {
            // When the exception has no message, the dialog text falls back to "Unknown Error";
            // the id lets callers tell which operation failed.
            val message = GenericMessageInfo.Builder()
                .id("Search.Error")
                .title("Error")
                .uiComponentType(uiComponentType = UIComponentType.Dialog)
                .description(description = e.message ?: "Unknown Error")
            emit(value = DataState.error(message))
        }
    }

    /**
     * Success carries only Unit, so callers needing the new favourite state must re-query or rely
     * on a favourites listener.
     */
    fun toggleFavourite(profile: Profile): Flow<DataState<Unit>> = flow {
        emit(value = DataState.loading())
        try {
            profileCacheImpl.toggleFavourite(profile)
            emit(value = DataState.data(data = Unit))
        } catch (e: Exception) {
            val message = GenericMessageInfo.Builder()
                .id("ToggleFavourite.Error")
                .title("Error")
                .uiComponentType(uiComponentType = UIComponentType.Dialog)
                .description(description = e.message ?: "Unknown Error")
            emit(value = DataState.error(message))
        }
    }

    /**
     * A missing user arrives as data holding null, not as an error.
     */
    fun getUser(): Flow<DataState<User?>> = flow {
        emit(value = DataState.loading())
        try {
            val user = runtimeCache.user
            emit(value = DataState.data(data = user))
        } catch (e: Exception) {
            val message = GenericMessageInfo.Builder()
                .id("GetUser.Error")
                .title("Error")
                .uiComponentType(uiComponentType = UIComponentType.Dialog)
                .description(description = e.message ?: "Unknown Error")
            emit(value = DataState.error(message))
        }
    }

    fun getAllFavouriteProfiles(): Flow<DataState<List<Profile>>> = flow {
        emit(value = DataState.loading())
        try {
            val profiles = profileCacheImpl.getAllFavouriteProfiles()
            emit(value = DataState.data(data = profiles))
        } catch (e: Exception) {
            val message = GenericMessageInfo.Builder()
                .id("GetAllFavouriteProfiles.Error")
                .title("Error")
                .uiComponentType(uiComponentType = UIComponentType.Dialog)
                .description(description = e.message ?: "Unknown Error")
            emit(value = DataState.error(message))
        }
    }

    /**
     * No listener list is kept here; registration lives in the profile cache until
     * removeFavouritesListener is called.
     */
    fun addFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) {
        profileCacheImpl.addFavouritesListener(favouritesListener)
    }

    fun removeFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) {
        profileCacheImpl.removeFavouritesListener(favouritesListener)
    }
}
