/*
 * Exposes reading and saving the user's search preference as cold flows of DataState. Each flow
 * first emits loading, then either the data or a dialog-style error message. Reads come only from
 * the runtime cache. Writes go to the runtime cache first and then to the persistent Preference
 * store. Both collaborators are resolved lazily through Koin, so Koin must be started before
 * either flow is collected.
 */
package com.gartelio.kundali.bhagya.interactors.preference

import com.gartelio.kundali.bhagya.datasource.preference.Preference
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreferenceInteractor : KoinComponent {

    private val preference: Preference by inject()
    private val runtimeCache: RuntimeCache by inject()

    /**
     * Nothing is read until the flow is collected, and each new collection emits loading again
     * before the result.
     */
    fun getUserPreference(): Flow<DataState<SearchProfile>> = flow {
        emit(DataState.loading())

        try {
            // The persistent Preference store is never consulted here, only the in-memory cache.
            val preference = runtimeCache.userPreference
            emit(DataState.data(data = preference))
        } catch (e: Exception) {

            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("GetUserPreference.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description("Something went wrong, Try again")
                )
            )
        }
    }

    fun setUserPreference(userPreference: SearchProfile): Flow<DataState<Unit>> = flow {
        emit(DataState.loading())
        try {
            // The cache is assigned before persisting. If the persistent write throws, the cache
            // already holds the new value even though an error is emitted.
            runtimeCache.userPreference = userPreference
            preference.userPreference = userPreference
            emit(DataState.data(data = Unit))
        } catch (e: Exception) {
            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("GetUserPreference.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description("Something went wrong, Try again")
                )
            )
        }
    }

}
