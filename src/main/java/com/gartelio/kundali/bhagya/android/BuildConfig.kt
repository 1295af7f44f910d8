package com.gartelio.kundali.bhagya.android

// Stands in for the BuildConfig that an Android Gradle build generates; this Maven build makes a debug app.
object BuildConfig {
    const val DEBUG: Boolean = true
}
