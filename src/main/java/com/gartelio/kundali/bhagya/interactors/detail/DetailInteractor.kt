/*
 * Wraps reads and writes on an injected profile cache and a runtime cache in cold flows that
 * report loading, data or error states. Each flow method emits a loading state first, then either
 * the result of one cache call or an error carrying a dialog message whose description is the
 * caught exception's message. Nothing runs until a flow is collected, and each new collection
 * repeats the cache call. Favourite listeners bypass the flows and go straight to the profile
 * cache.
 */
package com.gartelio.kundali.bhagya.interactors.detail

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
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

class DetailInteractor:KoinComponent {
    /**
     * Both caches are resolved lazily by Koin on first access, which happens inside the flow
     * bodies rather than at construction.
     */
    private val profileCacheImpl : ProfileCacheImpl by inject()
    private val runtimeCache : RuntimeCache by inject()
    fun execute(regNo:String?) : Flow<DataState<Profile>> = flow {
        emit(DataState.loading())
        try {
            // A null registration number is raised as an exception so it goes through the same
            // catch path and reaches the caller as an error state with this text as its
            // description.
            if (regNo==null) throw Exception("Registration Number is invalid")
            // A null lookup result is likewise turned into an error state described as "Profile
            // Not Found", so the data state never carries a null profile.
            val profile = profileCacheImpl.getProfileByRegNo(regNo)
                ?: throw Exception("Profile Not Found")
            emit(DataState.data(data = profile))
        } catch (e : Exception) {
            // The message id tells the failing operation apart, while the title and dialog type
            // are the same in every method here.
            val messageInfo = GenericMessageInfo.Builder()
                .id("GetProfile.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
            emit(
                DataState.error<Profile>(
                    messageInfo
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
    fun toggleFavourite(profile: Profile) : Flow<DataState<Unit>> = flow {
        emit(DataState.loading())
        try {
            // The cache decides the new favourite state; on success this flow reports only Unit,
            // so callers needing the updated profile must fetch it again.
            profileCacheImpl.toggleFavourite(profile)
            emit(DataState.data(data = Unit))
        } catch (e : Exception) {
            val messageInfo = GenericMessageInfo.Builder()
                .id("ToggleFavourite.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
            emit(
                DataState.error<Unit>(
                    messageInfo
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
    fun getUser() : Flow<DataState<User?>> = flow {
        emit(DataState.loading())
        try {
            // A null user is emitted as a data state, not an error, so collectors must handle null
            // data.
            val user = runtimeCache.user
            emit(DataState.data(data = user))
        } catch (e : Exception) {
            val messageInfo = GenericMessageInfo.Builder()
                .id("GetUser.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
            emit(
                DataState.error<User>(
                    messageInfo
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
    fun getConfig() : Flow<DataState<Config?>> = flow {
        emit(DataState.loading())
        try {
            // As with the user, a null config counts as success here.
            val config = runtimeCache.config
            emit(DataState.data(data = config))
        } catch (e : Exception) {
            val messageInfo = GenericMessageInfo.Builder()
                .id("getConfig.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
            emit(
                DataState.error<Config>(
                    messageInfo
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
    fun getAllFavouriteProfiles() : Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())
        try {
            val profiles = profileCacheImpl.getAllFavouriteProfiles()
            emit(DataState.data(data = profiles))
        } catch (e : Exception) {
            val messageInfo = GenericMessageInfo.Builder()
                .id("GetAllFavouriteProfiles.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
            emit(
                DataState.error<List<Profile>>(
                    messageInfo
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
    /**
     * These calls run at once without loading or error states, and any exception from the cache
     * reaches the caller directly.
     */
    fun addFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) = profileCacheImpl.addFavouritesListener(favouritesListener)
    fun removeFavouritesListener(favouritesListener: ProfileCacheImpl.FavouritesListener) = profileCacheImpl.removeFavouritesListener(favouritesListener)
}
