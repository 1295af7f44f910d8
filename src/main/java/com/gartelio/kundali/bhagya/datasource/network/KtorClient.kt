/*
 * Maps network DTOs to domain models and makes the HTTP calls behind sign-in and data loading.
 * Auth calls post JSON bodies to the sign-in server, the token refresh posts a form, and every
 * database read appends the idToken held in RuntimeCache. A user must therefore be stored in
 * RuntimeCache before any database call. Both profile DTO shapes end as the same Profile type,
 * each with an encoded registration number.
 */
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
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.UserCredentials
import com.gartelio.kundali.bhagya.domain.model.toProperInches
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

import kotlinx.datetime.Clock

fun ConfigDto.toConfig(): Config {
    return Config(
        profile = this.profile,
        profileS = this.profileS,
        profileNU = this.profileNU,
        profileU = this.profileU,
        fb = this.fb,
        insta = this.insta,
        twitter = this.twitter,
        privacy = this.privacy,
        terms = this.terms,
        donate = this.donate,
        whatsapp = this.whatsapp,
        email = this.email,
        about = this.about,
        support = this.support,
        baseUrl = this.baseUrl,
        share = this.share
    )
}

/**
 * tokenExpiry is the current epoch second plus expiresIn. For example, a time of 1000 and expiresIn
 * 3600 gives 4600. A null expiresIn makes tokenExpiry equal to now.
 */
fun AuthDto.toUser(): User {
    return User(
        idToken = this.idToken,
        email = this.email,
        refreshToken = this.refreshToken,
        expiresIn = this.expiresIn,
        localId = this.localId,
        displayName = this.displayName,
        registered = this.registered,
        tokenExpiry = Clock.System.now().epochSeconds + (expiresIn?.toInt() ?: 0)
    )
}

/**
 * Uses copy, so email, localId, displayName and registered carry over from the given user. Only
 * the token fields change, and the expiry is recomputed the same way as in AuthDto.toUser.
 */
fun RefreshTokenDto.toUser(user: User): User {
    return user.copy(
        idToken = this.idToken,
        refreshToken = this.refreshToken,
        expiresIn = this.expiresIn,
        tokenExpiry = Clock.System.now().epochSeconds + (expiresIn?.toInt() ?: 0)
    )
}

/**
 * Commas are stripped from regNo before encoding, so "1,234" is encoded as "1234".
 */
fun ProfileDto.toProfile(): Profile {
    return Profile(
        regNo = encodeRegNo(this.regNo?.replace(",", "")),
        firstName = this.firstName,
        lastName = this.lastName,
        DOB = this.DOB,
        sex = this.sex,
        feet = this.feet,
        inch = this.inch.toProperInches(),
        nakshatra = this.nakshatra,
        rashi = this.rashi,
        gotra = this.gotra,
        qualification = this.qualification,
        working = this.working,
        location = this.location,
        details = this.details,
        phoneNumber = this.phoneNumber,
        mobile = this.mobile,
        contact = this.contact,
        address = this.address,
        email = this.email,
        additional = this.additional,
        single = this.single,
        active = this.active,
        image = this.image,
        tob = this.tob,
        pob = this.pob,
        fb = this.fb,
        insta = this.insta,
        twitter = this.twitter,
        linkdn = this.linkdn,
        extra = this.extra,
        priority = this.priority,
    )
}

/**
 * This second DTO shape uses its own field names: aplNo becomes regNo, surname becomes lastName,
 * ft and inX become feet and inch, and place becomes location. phone1 also has its commas
 * stripped. extra and priority are not passed here.
 */
fun ProfileSDto.toProfile(): Profile {
    return Profile(
        regNo = encodeRegNo(this.aplNo?.replace(",", "")),
        firstName = this.firstName,
        lastName = this.surname,
        DOB = this.DOB,
        sex = this.sex,
        feet = this.ft,
        inch = this.inX.toProperInches(),
        nakshatra = this.nakshatra,
        rashi = this.rashi,
        gotra = this.gotra,
        qualification = this.qualification1,
        working = this.occupationSpec,
        location = this.place,
        details = this.preference,
        phoneNumber = this.phone1?.replace(",", ""),
        mobile = this.phone2,
        contact = this.contactPerson,
        address = this.contactInfo,
        email = this.EMailID,
        additional = this.specialComments,
        single = this.single,
        active = this.active,
        image = this.image,
        tob = this.tob,
        pob = this.pob,
        fb = this.fb,
        insta = this.insta,
        twitter = this.twitter,
        linkdn = this.linkdn,
    )
}

// Pads the number to five digits, reverses it and maps each digit to a letter.
private fun encodeRegNo(regNo: String?): String {
    // Worked example: "42" pads to "00042". Reading indexes 4 down to 0 gives '2','4','0','0','0',
    // which map to 'b','u','g','g','g', so the result is "GSB-KB-buggg".
    return StringBuilder()
        .append("GSB-KB-")
        .append(encode(makeFiveDigit(regNo)?.get(4)))
        .append(encode(makeFiveDigit(regNo)?.get(3)))
        .append(encode(makeFiveDigit(regNo)?.get(2)))
        .append(encode(makeFiveDigit(regNo)?.get(1)))
        .append(encode(makeFiveDigit(regNo)?.get(0)))
        .toString()
}

/**
 * Pads up to four characters with leading zeros. Longer strings are returned whole, and the
 * caller then reads only their first five characters, in reverse.
 */
private fun makeFiveDigit(s: String?): String? {
    // A null input fails every length check, since null never equals a number, and is returned as
    // null.
    return if (s?.length == 0) "00000"
    else if (s?.length == 1) "0000$s"
    else if (s?.length == 2) "000$s"
    else if (s?.length == 3) "00$s"
    else if (s?.length == 4) "0$s"
    else s
}

// Digits map to letters; any other character is returned unchanged.
private fun encode(char: Char?): Char? {
    val hash = hashMapOf(
        '0' to 'g',
        '1' to 's',
        '2' to 'b',
        '3' to 'k',
        '4' to 'u',
        '5' to 'n',
        '6' to 'd',
        '7' to 'l',
        '8' to 'i',
        '9' to 'a'
    )
    // A null char looks up nothing in the map and is returned as null.
    return hash[char].takeIf { it != null } ?: char
}

/**
 * Keeps the input order; an empty list gives an empty list.
 */
fun List<ProfileDto>.toProfileList(): List<Profile> = map { it.toProfile() }

fun List<ProfileSDto>.toProfileSList(): List<Profile> = map { it.toProfile() }

/**
 * A single HttpClient is built per instance. isDebug is read only while building it.
 */
class KtorClient(isDebug: Boolean = false) : KoinComponent {

    /**
     * by inject() resolves from Koin lazily, on first access, so Koin must be started before the
     * first database call or log.
     */
    private val logger: DebugLogger by inject()
    private val runtimeCache: RuntimeCache by inject()

    // Base URLs of the sign-in, token and data servers; system properties can point them elsewhere.
    private val authUrl = System.getProperty("kundali.authUrl", "https://identitytoolkit.googleapis.com")
    private val tokenUrl = System.getProperty("kundali.tokenUrl", "https://securetoken.googleapis.com")
    private val dbUrl = System.getProperty("kundali.dbUrl", "https://realtime-db.example")

    /**
     * Responses are decoded straight into the declared return types through the JSON feature.
     */
    val client = HttpClient {

        install(JsonFeature) {
            serializer = KotlinxSerializer(Json {
                useAlternativeNames = false
                // Unknown keys in server JSON are skipped, so fields added on the server do not
                // break decoding into the DTOs.
                ignoreUnknownKeys = true
            })
        }

        // Request logging is installed only in debug builds, at INFO level.
        if (isDebug) {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
        }
    }

    //   ***************    AUTH   ***************
    suspend fun anonymousLogin(): AuthDto {
        // Sign-up with no email or password creates an anonymous account.
        return client.post("$authUrl/v1/accounts:signUp?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = AuthRequest(returnSecureToken = true)
        }
    }

    suspend fun login(userCredentials: UserCredentials): AuthDto {
        return client.post("$authUrl/v1/accounts:signInWithPassword?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = AuthRequest(returnSecureToken = true, email = userCredentials.email, password = userCredentials.password)
        }
    }

    /**
     * Same endpoint as anonymousLogin, but with credentials, so it creates an email account.
     */
    suspend fun register(userCredentials: UserCredentials): AuthDto {
        return client.post("$authUrl/v1/accounts:signUp?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = AuthRequest(returnSecureToken = true, email = userCredentials.email, password = userCredentials.password)
        }
    }

    /**
     * Deletes the account that owns the given idToken.
     */
    suspend fun deleteAccount(idToken: String) {
        return client.post("$authUrl/v1/accounts:delete?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            body = DeleteRequest(idToken = idToken)
        }
    }

    suspend fun sendOobCode(email: String) {
        return client.post("$authUrl/v1/accounts:sendOobCode?key=API_KEY_PLACEHOLDER") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // The PASSWORD_RESET request type asks the auth server to email a reset code to that
            // address.
            body = SendOobRequest("PASSWORD_RESET", email)
        }
    }

    suspend fun refreshToken(user: User): RefreshTokenDto {
        val parameters = Parameters.build {
            append("grant_type", "refresh_token")
            append("refresh_token", user.refreshToken.toString())
        }

        // Uses a form-encoded body, unlike the JSON auth calls. Its result is meant to be merged
        // into the current user with RefreshTokenDto.toUser.
        return client.submitForm(
            url = "$tokenUrl/v1/token?key=API_KEY_PLACEHOLDER",
            formParameters = parameters
        )
    }

    //  ***************    DB   ***************
    suspend fun getConfig(): ConfigDto {
        // The token is read from RuntimeCache on each call, so a refreshed user stored there takes
        // effect on the next request.
        return client.get("$dbUrl/Config.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfiles(): List<ProfileDto> {
        return client.get("$dbUrl/Profiles.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesS(): List<ProfileSDto> {
        // This collection decodes as ProfileSDto, while the other three collections use
        // ProfileDto.
        return client.get("$dbUrl/ProfilesS.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesNU(): List<ProfileDto> {
        return client.get("$dbUrl/ProfilesNU.json?auth=${runtimeCache.user.idToken}")
    }

    suspend fun getAllProfilesU(): List<ProfileDto> {
        return client.get("$dbUrl/ProfilesU.json?auth=${runtimeCache.user.idToken}")
    }

}
