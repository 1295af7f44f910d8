package com.gartelio.kundali.bhagya.domain.util

/**
 * First in, first out: add puts at the tail, remove and peek read the head.
 */
data class Queue<T>(val items: MutableList<T>) {
    fun add(item: T) {
        items.add(item)
    }

    fun remove(): T {
        if (items.isEmpty()) throw Exception("Nothing to remove from the queue")
        return items.removeAt(0)
    }

    fun peek(): T? = items.firstOrNull()

    /** A new queue with the same items, so adding to it leaves this one unchanged. */
    fun copyOf(): Queue<T> = Queue(items.toMutableList())
}
