package com.gartelio.kundali.bhagya.domain.util

/**
 * One step of an interactor's flow: loading, data, or an error message for the UI's queue.
 */
data class DataState<out T>(
    val isLoading: Boolean = false,
    val data: T? = null,
    val message: GenericMessageInfo.Builder? = null
) {
    companion object {
        fun <T> loading(): DataState<T> = DataState(isLoading = true)

        fun <T> data(message: GenericMessageInfo.Builder? = null, data: T? = null): DataState<T> =
            DataState(data = data, message = message)

        fun <T> error(message: GenericMessageInfo.Builder): DataState<T> = DataState(message = message)
    }
}
