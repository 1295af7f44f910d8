/*
 * Prints tagged messages to standard output only when the constructor's debug flag is true.
 */
package com.gartelio.kundali.bhagya.logging

import org.koin.core.component.KoinComponent

class DebugLogger(tagString: String, isDebug: Boolean) : KoinComponent {
    val tag: String = tagString
    val debug: Boolean = isDebug

    fun log(message: String) {
        if (debug) println("${tag}: ${message}")
    }


    /**
     * Swaps in customTag for the stored tag.
     */
    fun log(customTag: String, message: String) {
        if (debug) println("${customTag}: ${message}")
    }
}
