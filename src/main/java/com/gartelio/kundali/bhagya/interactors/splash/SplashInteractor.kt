/*
 * Refreshes the local profile cache by comparing version counters from the server with those held
 * in the runtime cache. `execute` returns a flow that emits a loading state first. It then fetches
 * the server config and, for each of four counters that is higher than the cached one, downloads
 * the matching profile set and writes it to the profile cache. On success it emits a data state
 * with an empty list. Any exception becomes an error state carrying a dialog message.
 */
package com.gartelio.kundali.bhagya.interactors.splash

import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies resolve through Koin on first access, so all three must be registered before
 * `execute` runs.
 */
class SplashInteractor : KoinComponent {
    private val profileServiceImpl: ProfileServiceImpl by inject()
    private val profileCacheImpl: ProfileCacheImpl by inject()
    private val runtimeCache: RuntimeCache by inject()

    /**
     * This is a cold flow, so each collection repeats the network calls.
     */
    fun execute(): Flow<DataState<List<Profile>>> = flow {
        emit(DataState.loading())

        try {
            val cachedConfig = runtimeCache.config.copy()
            val networkConfigData = profileServiceImpl.getConfig()

            // Refresh each profile set whose server version is newer than the cached one
            if (networkConfigData.profileS > cachedConfig.profileS) {
                val networkData = profileServiceImpl.getAllProfilesS()
                profileCacheImpl.insert(networkData)
            }
            if (networkConfigData.profile > cachedConfig.profile) {
                val networkData = profileServiceImpl.getAllProfiles()
                profileCacheImpl.insert(networkData)
            }
            if (networkConfigData.profileNU > cachedConfig.profileNU) {
                val networkData = profileServiceImpl.getAllProfilesNU()
                profileCacheImpl.insert(networkData)
            }
            if (networkConfigData.profileU > cachedConfig.profileU) {
                val networkData = profileServiceImpl.getAllProfilesU()
                // This set is updated instead of inserted.
                profileCacheImpl.update(networkData)
            }

            // The success state carries no profiles; the data is reached through the cache writes
            // above.
            emit(
                DataState.data(
                    message = null,
                    data = listOf()
                )
            )
        } catch (e: Exception) {
            // A failure in any fetch or write ends the run here, and sets already written stay
            // cached.
            val message = GenericMessageInfo.Builder()
                .id("GetAllProfiles.Error")
                .title("Error")
                .uiComponentType(UIComponentType.Dialog)
                .description(e.message ?: "Unknown error")
            emit(
                DataState.error<List<Profile>>(
                    message = message
                )
            )
        }
    }

}
