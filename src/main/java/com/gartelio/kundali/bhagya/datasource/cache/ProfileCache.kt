/*
 * Declares the profile store: single and bulk inserts, merge updates, favourite toggling,
 * page-numbered lists of all profiles, grooms, brides and text search results, filtered search,
 * unpaged full and favourite lists, and lookup by regNo.
 */
package com.gartelio.kundali.bhagya.datasource.cache

import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.SearchProfile

interface ProfileCache {

    fun insert(profile: Profile)
    fun insert(profiles: List<Profile>)
    fun toggleFavourite(profile: Profile)
    fun update(profiles: List<Profile>)
    fun getProfiles(page: Int): List<Profile>
    fun getGrooms(page: Int): List<Profile>
    fun getBrides(page: Int): List<Profile>
    fun searchProfiles(query: String, page: Int): List<Profile>
    fun getAllProfiles(): List<Profile>
    fun getAllFavouriteProfiles(): List<Profile>
    fun getProfileByRegNo(regNo: String): Profile?
    fun search(searchProfile: SearchProfile?, page: Int): List<Profile>
}
