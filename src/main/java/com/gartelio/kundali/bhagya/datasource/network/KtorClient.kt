package com.gartelio.kundali.bhagya.datasource.network

import com.gartelio.kundali.bhagya.datasource.network.model.AuthDto
import com.gartelio.kundali.bhagya.datasource.network.model.ConfigDto
import com.gartelio.kundali.bhagya.datasource.network.model.ProfileDto
import com.gartelio.kundali.bhagya.datasource.network.model.ProfileSDto
import com.gartelio.kundali.bhagya.datasource.network.model.RefreshTokenDto
import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.model.toProperInches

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
 * Only the token fields and the expiry are replaced. Email, localId, displayName and registered
 * are kept from the given user.
 */
fun RefreshTokenDto.toUser(user: User): User {
    val currTime = Clock.System.now().epochSeconds
    return user.copy(
        idToken = this.idToken,
        refreshToken = this.refreshToken,
        expiresIn = this.expiresIn,
        tokenExpiry = currTime + (expiresIn?.toInt() ?: 0)
    )
}

fun ProfileDto.toProfile(): Profile {
    // Commas are stripped before encoding, so "1,234" is encoded as "01234".
    return Profile(
        regNo = encodeRegNo(this.regNo?.replace(",", "")),
        firstName = this.firstName,
        lastName = this.lastName,
        DOB = this.DOB,
        sex = this.sex,
        feet = this.feet,
        inch = toProperInches(this.inch),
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

fun ProfileSDto.toProfile(): Profile {
    // priority and extra are not passed here, so Profile's own defaults apply. Only phone1 has its
    // commas removed.
    return Profile(
        regNo = encodeRegNo(this.aplNo?.replace(",", "")),
        firstName = this.firstName,
        lastName = this.surname,
        DOB = this.DOB,
        sex = this.sex,
        feet = this.ft,
        inch = toProperInches(this.inX),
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
    // Reads the padded digits last to first. For example, "123" is padded to "00123" and yields
    // "GSB-KB-kbsgg".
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
 * Pads one to four characters with leading zeros. Longer strings are returned whole, and the
 * caller then reads only their first five characters, in reverse.
 */
private fun makeFiveDigit(s: String?): String? {
    return if (s?.length == 1) "0000$s"
    else if (s?.length == 2) "000$s"
    else if (s?.length == 3) "00$s"
    else if (s?.length == 4) "0$s"
    else s
}

// Digits map to letters; any other character is returned unchanged.
private fun encode(char: Char?): Char? {
    // The map is built again on every call. Lookups with null or a non-digit find no entry.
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
    // When there is no mapping, the input is returned as is, so non-digits pass through unchanged.
    return hash[char].takeIf { it != null } ?: char
}

fun List<ProfileDto>.toProfileList(): List<Profile> = map { it.toProfile() }

fun List<ProfileSDto>.toProfileSList(): List<Profile> = map { it.toProfile() }
