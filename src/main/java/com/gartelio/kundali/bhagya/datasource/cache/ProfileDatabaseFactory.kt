/*
 * Holds the optional database handle used by ProfileCacheImpl and the helpers that move profiles
 * between the stored entity and the domain model. Reading maps each Profile_Entity column to a
 * Profile field; updating merges a newer Profile into a cached one field by field. The string
 * helpers split DOB text on hyphens, day then month then year, turning it into a midnight UTC
 * ISO-8601 timestamp for toInstant and into a year-count age.
 */
package com.gartelio.kundali.bhagya.datasource.cache

import com.gartelio.kundali.bhagya.domain.model.Profile
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A null instance is allowed; ProfileCacheImpl then does no database work.
 */
class ProfileDatabaseFactory (
    val instance : ProfileDatabase?
)

/**
 * age is not read from the row but recomputed from dob on every read, so it changes with the
 * current year; priority narrows from Long to Int.
 */
fun Profile_Entity.toProfile(): Profile {
    return Profile(
        regNo = reg_no,
        firstName = first_name,
        lastName = last_name,
        DOB = dob,
        age = dob.getAge(),
        sex = sex,
        feet = feet,
        inch = inch,
        nakshatra = nakshatra,
        rashi = rashi,
        gotra = gotra,
        qualification = qualification,
        working = working,
        location = location,
        details = details,
        phoneNumber = phone_number,
        mobile = mobile,
        contact = contact,
        address = address,
        email = email,
        additional = additional,
        favourite = favourite,
        single = single,
        active = active,
        image = image,
        tob = tob,
        pob = pob,
        fb = fb,
        insta = insta,
        twitter = twitter,
        linkdn = linkdn,
        extra = extra,
        priority = priority.toInt()
    )
}

// Fields that are empty or null in the given profile keep their current values.
fun Profile.updateProfile(profile: Profile) : Profile {
    // single, active and priority keep the cached value only when the incoming one is null. One
    // exact DOB literal and one exact inch literal are also treated as no value. favourite is not
    // passed to copy, so the cached flag always survives.
    return copy(
        firstName = if (profile.firstName.isNullOrEmpty()) firstName else profile.firstName,
        lastName = if (profile.lastName.isNullOrEmpty()) lastName else profile.lastName,
        DOB = if (profile.DOB.isNullOrEmpty() || profile.DOB == "24-Feb-1989") DOB else profile.DOB,
        age = if (profile.age.isNullOrEmpty()) age else profile.age,
        sex = if (profile.sex.isNullOrEmpty()) sex else profile.sex,
        feet = if (profile.feet.isNullOrEmpty()) feet else profile.feet,
        inch = if (profile.inch.isNullOrEmpty() || profile.inch == "0null") inch else profile.inch,
        nakshatra = if (profile.nakshatra.isNullOrEmpty()) nakshatra else profile.nakshatra,
        rashi = if (profile.rashi.isNullOrEmpty()) rashi else profile.rashi,
        gotra = if (profile.gotra.isNullOrEmpty()) gotra else profile.gotra,
        qualification = if (profile.qualification.isNullOrEmpty()) qualification else profile.qualification,
        working = if (profile.working.isNullOrEmpty()) working else profile.working,
        location = if (profile.location.isNullOrEmpty()) location else profile.location,
        details = if (profile.details.isNullOrEmpty()) details else profile.details,
        phoneNumber = if (profile.phoneNumber.isNullOrEmpty()) phoneNumber else profile.phoneNumber,
        mobile = if (profile.mobile.isNullOrEmpty()) mobile else profile.mobile,
        contact = if (profile.contact.isNullOrEmpty()) contact else profile.contact,
        address = if (profile.address.isNullOrEmpty()) address else profile.address,
        email = if (profile.email.isNullOrEmpty()) email else profile.email,
        additional = if (profile.additional.isNullOrEmpty()) additional else profile.additional,
        single = profile.single ?: single,
        active = profile.active ?: active,
        image = if (profile.image.isNullOrEmpty()) image else profile.image,
        tob = if (profile.tob.isNullOrEmpty()) tob else profile.tob,
        pob = if (profile.pob.isNullOrEmpty()) pob else profile.pob,
        fb = if (profile.fb.isNullOrEmpty()) fb else profile.fb,
        insta = if (profile.insta.isNullOrEmpty()) insta else profile.insta,
        twitter = if (profile.twitter.isNullOrEmpty()) twitter else profile.twitter,
        linkdn = if (profile.linkdn.isNullOrEmpty()) linkdn else profile.linkdn,
        extra = if (profile.extra.isNullOrEmpty()) extra else profile.extra,
        priority = profile.priority ?: priority
    )
}

fun List<Profile_Entity>.toProfileList(): List<Profile> {
    return map { profileEntity ->
        profileEntity.toProfile()
    }
}

/**
 * Throws when there are fewer than three hyphen-separated parts; insert catches that with
 * runCatching. Example: "5-Aug-89" gives "1989-08-05T00:00:00Z", and a numeric month "7" becomes
 * "07".
 */
fun String.toValidDate() : String {
    val listDOB = this.split("-")
    val day = listDOB[0]
    val month = listDOB[1]
    val year = listDOB[2]
    return "${year.toFourYear()}-${month.toMonthDigit().toTwoDigit()}-${day.toTwoDigit()}T00:00:00Z"
}

/**
 * Counts calendar years only, using the device time zone, so someone whose birthday is still to
 * come this year is reported one year older. A missing or non-numeric year part gives "".
 */
fun String.getAge() : String {
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val listDOB = this.split("-")
    // The return inside the elvis exits with "" directly; for "5-Aug-89" the result is the current
    // year minus 1989.
    return (today.date.year - (listDOB.getOrNull(2)?.toFourYear()?.toIntOrNull() ?: return "")).toString()
}

/**
 * Any shorter year gets "19" in front: "89" becomes "1989", "05" becomes "1905", and "5" becomes
 * "195".
 */
fun String.toFourYear() : String {
    return if (this.length < 4) "19${this}"
    else this
}

fun String.toTwoDigit() : String {
    return if (this.length < 2) "0${this}"
    else this
}

/**
 * Matching is exact and case-sensitive on three-letter abbreviations; "aug" or "August" is
 * returned unchanged.
 */
fun String.toMonthDigit() : String {
    when(this) {
        "Aug" -> return "08"
        "Sep" -> return "09"
        "Oct" -> return "10"
        "Nov" -> return "11"
        "Dec" -> return "12"
        "Jan" -> return "01"
        "Feb" -> return "02"
        "Mar" -> return "03"
        "Apr" -> return "04"
        "May" -> return "05"
        "Jun" -> return "06"
        "Jul" -> return "07"
        else -> return this
    }
}
