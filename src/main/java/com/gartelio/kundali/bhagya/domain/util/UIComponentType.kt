package com.gartelio.kundali.bhagya.domain.util

/**
 * Sealed class to denote Composables to display the message as
 * [Dialog] => composable for Dialogs (MessageDialog)
 * [None] => Doesn't show anything in UI
 */
sealed class UIComponentType {
    // Represents Dialog UI
    object Dialog : UIComponentType()
    // Represents no UI for the message
    object None : UIComponentType()
}
