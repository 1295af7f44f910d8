/*
 * Wraps a login call and two runtime-cache reads as cold flows of DataState. Each flow first emits
 * a loading state, then either the data or an error whose message builder is set to show as a
 * dialog. Nothing runs until a flow is collected, and each new collection repeats the work. The
 * profile service and the runtime cache are resolved lazily through Koin injection, so a started
 * Koin context must provide both before any flow is collected.
 */
package com.gartelio.kundali.bhagya.interactors.login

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

class LoginInteractor : KoinComponent {

    private val profileServiceImpl: ProfileServiceImpl by inject()
    private val runtimeCache: RuntimeCache by inject()

    /**
     * On failure the exception's message is dropped in favour of a fixed description, whereas both
     * cache reads below pass ex.message through.
     */
    fun login(userCredentials: UserCredentials, rememberMe: Boolean): Flow<DataState<User>> = flow {
        emit(DataState.loading<User>())
        try {
            val user = profileServiceImpl.login(userCredentials, rememberMe)
            emit(DataState.data(data = user))
        } catch (ex: Exception) {
            emit(
                DataState.error<User>(
                    message =
                    GenericMessageInfo.Builder()
                        .id("Login.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description("Something went wrong, Try again")
                )
            )
        }
    }

    fun getUserCredentials(): Flow<DataState<UserCredentials?>> = flow {
        emit(DataState.loading())
        try {
            // The property is read inside try, so an exception thrown while reading it becomes an
            // error state, while a null value is emitted as ordinary data.
            val userCredentials = runtimeCache.userCredentials
            emit(DataState.data(data = userCredentials))
        } catch (ex: Exception) {
            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("getUserCredentials.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description(ex.message?: "Unknown Error")
                )
            )
        }
    }

    /**
     * Follows the same loading, then data or error, sequence as getUserCredentials, with its own
     * message id so errors from the two reads can be told apart.
     */
    fun getConfig(): Flow<DataState<Config?>> = flow {
        emit(DataState.loading())
        try {
            val config = runtimeCache.config
            emit(DataState.data(data = config))
        } catch (ex: Exception) {
            emit(
                DataState.error(
                    message = GenericMessageInfo.Builder()
                        .id("getConfig.Error")
                        .title("Error")
                        .uiComponentType(UIComponentType.Dialog)
                        .description(ex.message ?: "Unknown Error")
                )
            )
        }
    }
}
