/*
 * Keeps the user, config, credentials and search profile as JSON strings in a key-value settings
 * store, each under its own key. Public properties decode the stored text on every read and encode
 * on every write. As a result, each read gives a new object, and edits to it persist only once it
 * is assigned back.
 */
package com.gartelio.kundali.bhagya.datasource.preference

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.russhwolf.settings.Settings
import com.russhwolf.settings.string
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class Preference(settings: Settings) {

    /**
     * When the key is missing, reads return the encoded default User, so decoding gives a default
     * User instead of failing.
     */
    private var userJson by settings.string(key = "user", defaultValue = Json.encodeToString(User()))

    private var configJson  by settings.string(
        key = "config",
        defaultValue = Json.encodeToString(Config())
    )

    private var userCredentialsJson  by settings.string(
        key = "userCredentials",
        defaultValue = Json.encodeToString(UserCredentials())
    )

    private var userPreferenceJson  by settings.string(
        key = "userPreference",
        defaultValue = Json.encodeToString(SearchProfile())
    )


    /**
     * Decoding throws if the stored text is not valid JSON for User.
     */
    var user: User
        get() = Json.decodeFromString(userJson)
        set(value) { userJson = Json.encodeToString(value) }

    var config: Config
        get() = Json.decodeFromString(configJson)
        set(value) { configJson = Json.encodeToString(value) }

    var userCredentials: UserCredentials
        get() = Json.decodeFromString(userCredentialsJson)
        set(value) { userCredentialsJson = Json.encodeToString(value) }

    var userPreference: SearchProfile
        get() = Json.decodeFromString(userPreferenceJson)
        set(value) { userPreferenceJson = Json.encodeToString(value) }
}
