/*
 * Declares the suspend operations the data layer offers: anonymous or email sign-in, sign-up,
 * sign-out, password reset and account deletion, token refresh, and reading the config and four
 * profile collections. Every result is a domain model rather than a network DTO.
 */
package com.gartelio.kundali.bhagya.datasource.network

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials

interface ProfileService {
    suspend fun anonymousLogin(): User
    suspend fun register(userCredentials: UserCredentials, rememberMe: Boolean): User
    suspend fun login(userCredentials: UserCredentials, rememberMe: Boolean): User
    suspend fun signOut(): User
    suspend fun sendOobCode(email: String)
    suspend fun deleteAccount(idToken: String)
    suspend fun getAllProfiles(): List<Profile>
    suspend fun getAllProfilesS(): List<Profile>
    suspend fun getAllProfilesNU(): List<Profile>
    suspend fun getAllProfilesU(): List<Profile>
    suspend fun getConfig(): Config
    suspend fun checkUser()
    /**
     * Takes the current user and returns an updated copy carrying the new tokens.
     */
    suspend fun refreshToken(user: User): User
}
