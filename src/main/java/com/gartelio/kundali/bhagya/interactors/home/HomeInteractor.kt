/*
 * Wraps each home-screen read or action in a cold flow that reports progress as DataState values.
 * Profile lists and favourites come from the injected profile cache, user, config and search
 * preference from the runtime cache, and sign-out from the profile service. Every flow emits
 * loading first, then exactly one data value, or one dialog-style error built from the thrown
 * exception's message. Nothing runs until a flow is collected, and each new collection repeats the
 * call. Favourite listeners are passed straight through to the profile cache.
 */
package com.gartelio.kundali.bhagya.interactors.home

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The three dependencies are resolved lazily by Koin on first use, so Koin must be started with
 * bindings for them before any flow here is collected.
 */
class HomeInteractor: KoinComponent {
    private val profileCacheImpl: ProfileCacheImpl by inject()
    private val profileServiceImpl: ProfileServiceImpl by inject()
    private val runtimeCache: RuntimeCache by inject()

    /**
     * The page number goes to the cache unchanged; no range check happens here.
     */
    fun getGrooms(page: Int): Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())
        try {
            val grooms = profileCacheImpl.getGrooms(page)
            emit(DataState.data(data = grooms))
        } catch (e: Exception) {
            // The groom and brides flows share the error id "GetProfiles.Error", so a consumer
            // cannot tell the two failures apart by id alone.
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("GetProfiles.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun getBrides(page: Int): Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())
        try {
            val brides = profileCacheImpl.getBrides(page)
            emit(DataState.data(data = brides))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("GetProfiles.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun getPreferredProfiles(page: Int): Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())
        try {
            // The preference is read from the runtime cache when the flow is collected, not when
            // getPreferredProfiles is called, so an update made between the call and collection is
            // used.
            val list = profileCacheImpl.search(runtimeCache.userPreference, page)
            emit(DataState.data(data = list))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("Search.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun getAllFavouriteProfiles(): Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())
        try {
            val allFavouriteProfiles = profileCacheImpl.getAllFavouriteProfiles()
            emit(DataState.data(data = allFavouriteProfiles))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("GetAllFavouriteProfiles.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    /**
     * Success carries only Unit; the profile's new favourite state is not returned, so callers
     * wanting the updated list must collect getAllFavouriteProfiles again.
     */
    fun toggleFavourite(profile: Profile): Flow<DataState<Unit>> = flow {
        emit(DataState.loading())
        try {
            profileCacheImpl.toggleFavourite(profile)
            emit(DataState.data(data = Unit))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("ToggleFavourite.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun getUser(): Flow<DataState<User>> = flow {
        emit(DataState.loading())
        try {
            // The read sits inside try so that an exception thrown while reading the user becomes
            // an error state instead of failing the flow.
            val user = runtimeCache.user
            emit(DataState.data(data = user))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("GetUser.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun signOut(): Flow<DataState<User>> = flow {
        emit(DataState.loading())
        try {
            // The emitted user is whatever the service's signOut returns.
            val user = profileServiceImpl.signOut()
            emit(DataState.data(data = user))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("SignOut.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    fun getConfig(): Flow<DataState<Config>> = flow {
        emit (DataState.loading())
        try {
            // As with the user, config is read at collection time and any exception from that read
            // is turned into an error state.
            emit(DataState.data(data = runtimeCache.config))
        } catch (e: Exception) {
            emit(DataState.error(GenericMessageInfo.Builder()
                .id("getConfig.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown Error")))
        }
    }

    /**
     * Registration is delegated unchanged; a caller that adds a listener should later pass the
     * same instance to removeFavouritesListener.
     */
    fun addFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) = profileCacheImpl.addFavouritesListener(favouritesListener)

    fun removeFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) = profileCacheImpl.removeFavouritesListener(favouritesListener)
}
