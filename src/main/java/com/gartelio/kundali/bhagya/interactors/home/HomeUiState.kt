/*
 * Holds the home screen's immutable state: the inherited title, loading flag and message queue,
 * plus separate page counters and profile lists for preferred profiles, grooms and brides, a
 * favourites list and map, the user, the config and the bottom navigation entries.
 */
package com.gartelio.kundali.bhagya.interactors.home

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

/**
 * Every field is a val with a default, so changes are made through copy(). Page counters start at
 * 1, each instance gets its own fresh queue list, and the bottom navigation order is preferred,
 * favourites, grooms, brides.
 */
data class HomeUiState(
    override val title: String = "Home",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue<GenericMessageInfo>(mutableListOf()),
    val preferredPage: Int = 1,

    val groomsPage: Int = 1,
    val bridesPage: Int = 1,

    val preferredProfiles: List<Profile> = listOf(),

    val grooms: List<Profile> = listOf(),
    val brides: List<Profile> = listOf(),
    val favouriteProfiles: List<Profile> = listOf(),

    val homeBottomNavigationItems: List<HomeBottomNavigationItem> = listOf(
        HomeBottomNavigationItem.PreferredProfilesNavigationItemHome,
        HomeBottomNavigationItem.FavouritesNavigationItemHome,
        HomeBottomNavigationItem.GroomsNavigationItemHome,
        HomeBottomNavigationItem.BridesNavigationItemHome,
    ),
    val user: User = User(),
    val config: Config = Config(),
    val favouriteMap: Map<String, Boolean> = mapOf<String, Boolean>(),

    val searchProfile: String = "",

) : UiState()
