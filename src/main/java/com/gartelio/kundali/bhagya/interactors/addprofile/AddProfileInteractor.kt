/*
 * Turns the config held in the injected runtime cache into a cold flow for the add-profile screen:
 * every collection emits loading, then either the cached config as data or, if reading it throws,
 * a dialog error.
 */
package com.gartelio.kundali.bhagya.interactors.addprofile

import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddProfileInteractor : KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so the cache must be registered before getConfig's
     * flow is collected.
     */
    private val runtimeCache: RuntimeCache by inject()

    fun getConfig(): Flow<DataState<Config>> = flow {
        emit(DataState.loading())
        try {
            val data = runtimeCache.config
            emit(DataState.data(null, data))
        } catch (e: Exception) {
            emit(
                DataState.error(
                    GenericMessageInfo.Builder()
                        .id("getConfig.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }

}
