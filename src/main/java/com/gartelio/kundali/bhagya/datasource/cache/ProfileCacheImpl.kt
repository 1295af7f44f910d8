/*
 * Implements ProfileCache on the generated profileDbQueries. Writes flatten a Profile into column
 * values, reads map rows back through toProfileList or toProfile, and update merges incoming data
 * into the cached row before writing it again through insert. Toggling a favourite reads all
 * favourites back and pushes that list to every registered FavouritesListener. When the factory
 * holds no database, queries is null and every call does nothing, returning an empty list or null.
 */
package com.gartelio.kundali.bhagya.datasource.cache

import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.SearchProfile
import com.gartelio.kundali.bhagya.domain.model.toProperInches
import com.gartelio.kundali.bhagya.logging.DebugLogger
import kotlinx.datetime.toInstant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileCacheImpl : ProfileCache, KoinComponent {

    /**
     * Receives the complete current favourite list, not just the profile that changed.
     */
    interface FavouritesListener {
        fun favouriteProfiles(favourites: List<Profile>)
    }

    private val profileDatabaseFactory by inject<ProfileDatabaseFactory>()
    private val logger by inject<DebugLogger>()
    /**
     * Resolved once at construction, which triggers the lazy factory injection at that point; a
     * null factory instance leaves queries null for the object's lifetime.
     */
    private val queries = profileDatabaseFactory.instance?.profileDbQueries
    /**
     * A plain list: registering the same listener twice makes it be notified twice, and one remove
     * call drops only one copy.
     */
    private val favouritesListeners = mutableListOf<FavouritesListener>()

    fun addFavouritesListener(favouritesListener: FavouritesListener){
        favouritesListeners.add(favouritesListener)
    }

    fun removeFavouritesListener(favouritesListener: FavouritesListener){
        favouritesListeners.remove(favouritesListener)
    }

    override fun insert(profile: Profile) {
        // Commas are stripped from regNo; DOB is stored three ways: raw text, epoch millis and
        // derived age. Missing text becomes an empty string, a DOB that is not a date gets 0
        // millis, single and active default to true, and priority defaults to 0.
        queries?.insertProfile(
            profile.regNo.orEmpty().replace(",", ""),
            profile.firstName.orEmpty(),
            profile.lastName.orEmpty(),
            profile.DOB.orEmpty(),
            runCatching { profile.DOB.orEmpty().toValidDate().toInstant().toEpochMilliseconds().toDouble() }.getOrDefault(0.0),
            profile.DOB?.getAge().orEmpty(),
            profile.sex.orEmpty(),
            profile.feet.orEmpty(),
            profile.inch.orEmpty(),
            profile.nakshatra.orEmpty(),
            profile.rashi.orEmpty(),
            profile.gotra.orEmpty(),
            profile.qualification.orEmpty(),
            profile.working.orEmpty(),
            profile.location.orEmpty(),
            profile.details.orEmpty(),
            profile.phoneNumber.orEmpty(),
            profile.mobile.orEmpty(),
            profile.contact.orEmpty(),
            profile.address.orEmpty(),
            profile.email.orEmpty(),
            profile.additional.orEmpty(),
            profile.favourite,
            profile.single ?: true,
            profile.active ?: true,
            profile.image.orEmpty(),
            profile.tob.orEmpty(),
            profile.pob.orEmpty(),
            profile.fb.orEmpty(),
            profile.insta.orEmpty(),
            profile.twitter.orEmpty(),
            profile.linkdn.orEmpty(),
            profile.extra.orEmpty(),
            profile.priority?.toLong() ?: 0
        )
    }

    /**
     * One insertProfile call per profile, in list order; an empty list writes nothing.
     */
    override fun insert(profiles: List<Profile>) {
        profiles.forEach {
            insert(it)
        }
    }

    /**
     * Listeners are called after the toggle with the list read back from the database; if queries
     * is null they are still called, with an empty list.
     */
    override fun toggleFavourite(profile: Profile) {
        queries?.toggleFavouriteProfile(profile.regNo.orEmpty())
        val favouriteProfiles = getAllFavouriteProfiles()
        favouritesListeners.forEach { listener ->
            listener.favouriteProfiles(favouriteProfiles)
        }
    }

    /**
     * Only profiles whose regNo is already cached are touched; others are skipped silently. Each
     * match is merged with updateProfile and written back through insert, which applies its
     * defaults again.
     */
    override fun update(profiles: List<Profile>) {
        profiles.forEach { updatedProfile ->
            queries?.getProfileByRegNo(updatedProfile.regNo.orEmpty())?.executeAsOneOrNull()?.toProfile()?.let { cachedProfile ->
                insert(cachedProfile.updateProfile(updatedProfile))
            }
        }
    }

    /**
     * Pages are 1-based with 30 rows each: page 1 reads offset 0, page 3 reads offset 60, and page
     * 0 would pass an offset of -30.
     */
    override fun getProfiles(page: Int) = queries?.getProfiles(
        pageSize = 30,
        offset = 30 * (page - 1).toLong()
    )?.executeAsList()?.toProfileList() ?: emptyList()

    override fun getGrooms(page: Int) = queries?.getGrooms(
        pageSize = 30,
        offset = 30 * (page - 1).toLong()
    )?.executeAsList()?.toProfileList() ?: emptyList()

    override fun getBrides(page: Int) = queries?.getBrides(
        pageSize = 30,
        offset = 30 * (page - 1).toLong(),
    )?.executeAsList()?.toProfileList() ?: emptyList()

    /**
     * Same paging as getProfiles; query is passed as given, without trimming.
     */
    override fun searchProfiles(query: String, page: Int) = queries?.searchProfiles(
        query = query,
        pageSize = 30,
        offset = 30 * (page - 1).toLong()
    )?.executeAsList()?.toProfileList() ?: emptyList()

    override fun getAllProfiles() = queries?.getAllProfiles()?.executeAsList()?.toProfileList() ?: emptyList()
    override fun getAllFavouriteProfiles() =
        queries?.getFavouriteProfiles()?.executeAsList()?.toProfileList() ?: emptyList()

    override fun getProfileByRegNo(regNo: String): Profile? =
        queries?.getProfileByRegNo(regNo)?.executeAsOneOrNull()?.toProfile()


    /**
     * Empty strings become null, so a blank field and a missing one reach the query alike, and a
     * null searchProfile sends null for every filter. single becomes 1 or 0, or null when unset;
     * only the inch bounds are converted with toProperInches, after the empty check.
     */
    override fun search(searchProfile: SearchProfile?, page: Int): List<Profile> = queries?.search(
        firstName = searchProfile?.firstName?.ifEmpty { null },
        lastName = searchProfile?.lastName?.ifEmpty { null },
        location = searchProfile?.location?.ifEmpty { null },
        email = searchProfile?.email?.ifEmpty { null },
        phoneNumber = searchProfile?.phoneNumber?.ifEmpty { null },
        mobile = searchProfile?.mobile?.ifEmpty { null },
        regNo = searchProfile?.regNo?.ifEmpty { null },
        sex = searchProfile?.sex?.ifEmpty { null },
        single = when (searchProfile?.single) {
            true -> 1
            false -> 0
            else -> null
        },
        fromAge = searchProfile?.fromAge?.ifEmpty { null },
        toAge = searchProfile?.toAge?.ifEmpty { null },
        fromFeet = searchProfile?.fromFeet?.ifEmpty { null },
        fromInch = searchProfile?.fromInch?.ifEmpty { null }?.toProperInches(),
        toFeet = searchProfile?.toFeet?.ifEmpty { null },
        toInch = searchProfile?.toInch?.ifEmpty { null }?.toProperInches(),
        pageSize = 30,
        offset = (page - 1).toLong() * 30
    )?.executeAsList()?.toProfileList() ?: emptyList()
}
