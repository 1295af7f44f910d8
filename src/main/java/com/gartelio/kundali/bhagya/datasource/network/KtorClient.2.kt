package com.gartelio.kundali.bhagya.datasource.network

import com.gartelio.kundali.bhagya.datasource.network.model.AuthDto
import com.gartelio.kundali.bhagya.datasource.network.model.ConfigDto
import com.gartelio.kundali.bhagya.datasource.network.model.ProfileDto
import com.gartelio.kundali.bhagya.datasource.network.model.ProfileSDto
import com.gartelio.kundali.bhagya.datasource.network.model.RefreshTokenDto
import com.gartelio.kundali.bhagya.datasource.network.request.AuthRequest
import com.gartelio.kundali.bhagya.datasource.network.request.DeleteRequest
import com.gartelio.kundali.bhagya.datasource.network.request.SendOobRequest
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.logging.DebugLogger
import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KtorClient(isDebug: Boolean = false) : KoinComponent {

    private val logger: DebugLogger by inject()
    /**
     * Resolved lazily by Koin on first use, so the module must provide RuntimeCache before the
     * first database call.
     */
    private val runtimeCache: RuntimeCache by inject()

    val client = HttpClient {

        install(JsonFeature) {
            serializer = KotlinxSerializer(Json {
                // Unknown response fields are skipped rather than failing decoding, so DTOs only
                // need to declare the fields they read.
                useAlternativeNames = false
                ignoreUnknownKeys = true
            })
        }

        // Logging is installed only when isDebug is true. INFO logs request lines and response
        // status, not headers or bodies.
        if (isDebug) {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
        }
    }

    //   ***************    AUTH   ***************
    suspend fun anonymousLogin(): AuthDto {
        // Same signUp endpoint as register, but with no email or password, so it creates an
        // anonymous account.
        return client.post("https://identitytoolkit.googleapis.com/v1/accounts:signUp?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // returnSecureToken = true makes the response carry an ID token and a refresh token.
            body = AuthRequest(returnSecureToken = true)
        }
    }

    suspend fun login(userCredentials: UserCredentials): AuthDto {
        return client.post("https://identitytoolkit.googleapis.com/v1/accounts:signInWithPassword?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = AuthRequest(returnSecureToken = true, email = userCredentials.email, password = userCredentials.password)
        }
    }

    suspend fun register(userCredentials: UserCredentials): AuthDto {
        return client.post("https://identitytoolkit.googleapis.com/v1/accounts:signUp?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = AuthRequest(returnSecureToken = true, email = userCredentials.email, password = userCredentials.password)
        }
    }

    suspend fun deleteAccount(idToken: String) {
        // Returns Unit, so any response body is discarded.
        return client.post("https://identitytoolkit.googleapis.com/v1/accounts:delete?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = DeleteRequest(idToken = idToken)
        }
    }

    suspend fun sendOobCode(email: String) {
        return client.post("https://identitytoolkit.googleapis.com/v1/accounts:sendOobCode?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // The "PASSWORD_RESET" request type makes the service email a reset code to this
            // address.
            body = SendOobRequest("PASSWORD_RESET", email)
        }
    }

    suspend fun refreshToken(user: User): RefreshTokenDto {
        val parameters = Parameters.build {
            append("grant_type", "refresh_token")
            append("refresh_token", user.refreshToken.toString())
        }

        // submitForm sends the parameters URL-encoded in a POST body, which is the form this token
        // endpoint takes.
        return client.submitForm(
            url = "https://securetoken.googleapis.com/v1/token?key=API_KEY_PLACEHOLDER",
            formParameters = parameters
        )
    }

    //  ***************    DB   ***************
    suspend fun getConfig(): ConfigDto {
        // The ID token is read from runtimeCache on every call, so runtimeCache.user must already
        // hold a current token.
        return client.get("https://realtime-db.example/Config.json?auth=${runtimeCache.user.idToken}")
    }

    /**
     * The JSON at this path is decoded directly as a list.
     */
    suspend fun getAllProfiles(): List<ProfileDto> {
        return client.get("https://realtime-db.example/Profiles.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesS(): List<ProfileSDto> {
        return client.get("https://realtime-db.example/ProfilesS.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesNU(): List<ProfileDto> {
        return client.get("https://realtime-db.example/ProfilesNU.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesU(): List<ProfileDto> {
        return client.get("https://realtime-db.example/ProfilesU.json?auth=${runtimeCache.user.idToken}")
    }

}
