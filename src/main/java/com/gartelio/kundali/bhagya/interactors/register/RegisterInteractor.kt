/*
 * Wraps registration and config lookup as cold flows that each emit a loading state, then either
 * the result or an error message. Both dependencies are injected lazily by Koin on first use, so
 * Koin must be started with both bindings before either flow is collected. Nothing runs until the
 * returned flow is collected, and each collection repeats the work.
 */
package com.gartelio.kundali.bhagya.interactors.register

import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegisterInteractor : KoinComponent {
    private val profileServiceImpl: ProfileServiceImpl by inject()
    private val runtimeCache : RuntimeCache by inject()

    fun register(
        userCredentials: UserCredentials,
        rememberMe: Boolean
    ): Flow<DataState<User>> = flow {
        // Loading is emitted first so collectors can show progress before the network call
        // suspends.
        emit(DataState.loading())
        try {
            val user = profileServiceImpl.register(userCredentials, rememberMe)
            emit(DataState.data(data = user))
        } catch (e: Exception) {
            // Any exception becomes a fixed dialog message, and the exception's own text is
            // dropped, unlike in getConfig.
            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("Register.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description("Something went wrong, Try again")
                )
            )
        }
    }

    fun getConfig():Flow<DataState<Config>> = flow {
        emit(DataState.loading())
        try {
            // Reads the cached config; on failure the catch reports the exception's message, or a
            // fallback when that message is null.
            val data = runtimeCache.config
            emit(DataState.data(data = data))
        } catch (e: Exception) {
            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("getConfig.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description(e.message ?: "Unknown Error")
                )
            )
        }
    }
}
