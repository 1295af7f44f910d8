package com.gartelio.kundali.bhagya.interactors

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import java.io.Closeable

/**
 * T is the screen's state type and E its event type; onChange returns a Closeable the caller keeps
 * to end updates.
 */
interface StateManager<T, E> {

    /**
     * Handles the event using reducer
     */
    fun onTriggerEvent(event: E)

    /**
     * Add message to the Queue
     */
    fun appendToMessageQueue(messageInfo: GenericMessageInfo.Builder)

    /**
     * Removes first message from the Queue
     */
    fun removeHeadMessage()

    /**
     * Provides default value of data - Data class
     */
    fun getDefaultAppState(): T

    /**
     * Helps to notify the UI layer of the state changes
     */
    fun onChange(provideNewState: (T)->Unit): Closeable
}
