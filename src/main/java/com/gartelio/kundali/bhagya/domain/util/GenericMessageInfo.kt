/*
 * Describes a message for the UI and assembles it in steps. Callers chain Builder setters, each
 * returning the same builder, and build() creates the immutable GenericMessageInfo once id and
 * title are set. GenericMessageInfoQueueUtil checks a Queue for a message with the same id.
 */
package com.gartelio.kundali.bhagya.domain.util

/**
 * A message for the UI; the id tells one message from another in a queue.
 */
data class GenericMessageInfo(
    val id: String,
    val title: String,
    val uiComponentType: UIComponentType,
    val description: String? = null
) {
    class Builder {
        private var id: String? = null
        private var title: String? = null
        /**
         * Defaults to None, so a builder given no type still builds.
         */
        private var uiComponentType: UIComponentType = UIComponentType.None
        /**
         * Readable from outside, unlike the other fields, so a caller can look at the text before
         * building.
         */
        var description: String? = null
            private set

        fun id(id: String): Builder = apply { this.id = id }
        fun title(title: String): Builder = apply { this.title = title }
        fun uiComponentType(uiComponentType: UIComponentType): Builder = apply { this.uiComponentType = uiComponentType }
        fun description(description: String): Builder = apply { this.description = description }

        /**
         * Throws a plain Exception when id or title is unset; for example
         * Builder().title("x").build() fails on the missing id.
         */
        fun build(): GenericMessageInfo = GenericMessageInfo(
            id = id ?: throw Exception("GenericMessageInfo id cannot be null"),
            title = title ?: throw Exception("GenericMessageInfo title cannot be null"),
            uiComponentType = uiComponentType,
            description = description
        )
    }
}

class GenericMessageInfoQueueUtil {
    /**
     * Compares ids only, so two messages with the same id but different titles count as the same;
     * an empty queue gives false.
     */
    fun doesMessageAlreadyExistInQueue(queue: Queue<GenericMessageInfo>, messageInfo: GenericMessageInfo): Boolean =
        queue.items.any { it.id == messageInfo.id }
}
