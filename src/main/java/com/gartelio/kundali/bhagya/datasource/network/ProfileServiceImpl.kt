/*
 * Wraps a network client for account and profile calls and mirrors the resulting user, credentials
 * and config into both an in-memory cache and persistent preferences. Each mirrored value is
 * written to the cache first and then copied to preferences, and methods return the cached value.
 * Login and register swap in the new user after a best-effort deletion of a previous anonymous
 * account. getConfig calls checkUser first, which makes sure a usable token exists; the profile
 * list methods do not call it.
 */
package com.gartelio.kundali.bhagya.datasource.network

import com.gartelio.kundali.bhagya.datasource.preference.Preference
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.logging.DebugLogger

import io.ktor.client.features.ClientRequestException

import kotlinx.datetime.Clock

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Dependencies are resolved lazily through Koin's inject, so the first use of each needs a Koin
 * definition for it.
 */
class ProfileServiceImpl : ProfileService , KoinComponent {
    private val ktorClient: KtorClient by inject()
    private val preference: Preference by inject()
    private val runtimeCache: RuntimeCache by inject()
    private val logger: DebugLogger by inject()

    override suspend fun anonymousLogin(): User = ktorClient.anonymousLogin().toUser()

    override suspend fun refreshToken(user: User): User = ktorClient.refreshToken(user).toUser(user)

    override suspend fun deleteAccount(idToken: String) = ktorClient.deleteAccount(idToken)

    override suspend fun login(userCredentials: UserCredentials, rememberMe: Boolean): User {
        // The new account is fetched first, so a failed login throws before the old account, cache
        // or preferences are touched.
        val newUser = ktorClient.login(userCredentials).toUser()
        // Deleting the previous anonymous account is best effort: any failure is only logged, and
        // the new user is still stored.
        try {
            // Delete the account of the previously cached user, if it was anonymous (no email)
            if (runtimeCache.user.email.isNullOrEmpty()) ktorClient.deleteAccount(runtimeCache.user.idToken ?: "")
        } catch (e: Exception) {
            logger.log(e.message ?: "")
        }
        runtimeCache.user = newUser
        preference.user = runtimeCache.user

        // When rememberMe is false, empty credentials replace any earlier saved ones rather than
        // leaving them in place.
        runtimeCache.userCredentials = if (rememberMe) {
            userCredentials
        } else {
            UserCredentials()
        }

        preference.userCredentials = runtimeCache.userCredentials
        return runtimeCache.user
    }

    override suspend fun register(userCredentials: UserCredentials, rememberMe: Boolean): User {
        // Same flow as login, using the register endpoint.
        val newUser = ktorClient.register(userCredentials).toUser()
        try {
            // Delete the account of the previously cached user, if it was anonymous (no email)
            if (runtimeCache.user.email.isNullOrEmpty()) ktorClient.deleteAccount(runtimeCache.user.idToken ?: "")
        } catch (e: Exception) {
            logger.log(e.message ?: "")
        }
        runtimeCache.user = newUser
        preference.user = runtimeCache.user

        runtimeCache.userCredentials = if (rememberMe) {
            userCredentials
        } else {
            UserCredentials()
        }

        preference.userCredentials = runtimeCache.userCredentials
        return runtimeCache.user
    }

    override suspend fun getConfig(): Config {
        checkUser()
        val config = ktorClient.getConfig().toConfig()
        runtimeCache.config = config
        preference.config = config
        return runtimeCache.config
    }

    override suspend fun getAllProfiles(): List<Profile> =
        ktorClient.getAllProfiles().toProfileList()

    override suspend fun getAllProfilesS(): List<Profile> =
        ktorClient.getAllProfilesS().toProfileSList()

    override suspend fun getAllProfilesNU(): List<Profile> =
        ktorClient.getAllProfilesNU().toProfileList()

    override suspend fun getAllProfilesU(): List<Profile> =
        ktorClient.getAllProfilesU().toProfileList()

    override suspend fun checkUser() {
        // The token counts as valid through its expiry second: with now = 1000 and tokenExpiry =
        // 1000, checkUser returns without a network call.
        val epoch = Clock.System.now().epochSeconds
        val user = runtimeCache.user
        // A null or empty token means there is no session yet, so an anonymous one is created.
        if (user.idToken.isNullOrEmpty()) {
            val newUser = anonymousLogin()
            runtimeCache.user = newUser
            preference.user = newUser
        } else if (epoch <= user.tokenExpiry) {
            return
        } else {
            // Token expired: refresh it, or sign out if the server rejects it
            try {
                val refreshedUser = refreshToken(user)
                runtimeCache.user = refreshedUser
                preference.user = refreshedUser
            } catch (e: ClientRequestException) {
                when (e.response.status.value) {
                    // A rejected refresh replaces the user with a fresh anonymous one and returns
                    // normally, so getConfig continues with that user; other statuses propagate.
                    400, 401 -> signOut()
                    else -> throw e
                }
            }
        }
    }

    /**
     * Only the user is replaced; stored credentials are left as they are.
     */
    override suspend fun signOut(): User {
        val newUser = anonymousLogin()
        runtimeCache.user = newUser
        preference.user = newUser
        return runtimeCache.user
    }

    /**
     * Passes the email straight to the client; nothing is cached or stored.
     */
    override suspend fun sendOobCode(email: String) = ktorClient.sendOobCode(email)

}
