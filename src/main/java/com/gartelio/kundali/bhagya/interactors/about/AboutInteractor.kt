/*
 * Reads the config from the injected runtime cache and reports it as a cold flow of DataState
 * values: loading first, then either the config or an error. An exception thrown during the read
 * becomes a dialog-type error message carrying the exception's text.
 */
package com.gartelio.kundali.bhagya.interactors.about

import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AboutInteractor: KoinComponent {
    /**
     * Koin resolves this lazily, so the cache is fetched on first collection.
     */
    private val runtimeCache: RuntimeCache by inject()

    fun getConfig(): Flow<DataState<Config>> = flow {
        emit(DataState.loading())
        try {
            val config = runtimeCache.config
            emit(DataState.data(data = config, message = null))

        } catch (e: Exception) {
            // The error carries a message builder, not a built message.
            emit(DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("getConfig.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description(e.message ?: "Unknown Error"),
                )
            )
        }
    }
}
