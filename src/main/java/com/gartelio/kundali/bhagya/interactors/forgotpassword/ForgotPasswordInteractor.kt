/*
 * Wraps the profile service's code-sending call in a flow that emits a loading state first, then
 * either data with no message or a dialog-type error.
 */
package com.gartelio.kundali.bhagya.interactors.forgotpassword

import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.domain.util.DataState
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForgotPasswordInteractor : KoinComponent {

    private val profileServiceImpl by inject<ProfileServiceImpl>()

    /**
     * The flow is cold, so the service call runs only when collected, and runs again on each new
     * collection.
     */
    fun sendOobCode(email: String): Flow<DataState<Unit>> = flow {
        emit(DataState.loading())
        try {
            profileServiceImpl.sendOobCode(email)
            emit(DataState.data(null, Unit))
        } catch (e: Exception) {
            emit(DataState.error(
                GenericMessageInfo.Builder()
                    .id("SendOobCode.Error")
                    .title("Error")
                    .uiComponentType(UIComponentType.Dialog)
                    .description( "Email Not found")
            ))
        }
    }
}
