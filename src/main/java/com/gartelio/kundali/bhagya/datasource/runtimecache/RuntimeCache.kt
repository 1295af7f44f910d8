/*
 * Holds the user, config, credentials and search profile in memory, copied from Preference when
 * the object is built. Tests here change fields such as user directly and read the others back.
 */
package com.gartelio.kundali.bhagya.datasource.runtimecache

import com.gartelio.kundali.bhagya.datasource.preference.Preference
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * In-memory copy of what Preference stores, read from it once when created.
 */
class RuntimeCache : KoinComponent {
    /**
     * Injection is lazy, but the initialisers below read it during construction, so Preference
     * must already be in the Koin graph.
     */
    private val preference: Preference by inject()

    /**
     * Assigning these vars changes only this object; nothing in this class writes them back to
     * Preference.
     */
    var user: User = preference.user
    var config: Config = preference.config
    var userCredentials: UserCredentials = preference.userCredentials
    var userPreference: SearchProfile = preference.userPreference
}
