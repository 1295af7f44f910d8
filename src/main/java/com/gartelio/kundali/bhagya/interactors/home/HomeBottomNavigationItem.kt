/*
 * A closed set of four bottom-navigation entries, each a singleton pairing a display title with a
 * route string, so a when over the type can be exhaustive.
 */
package com.gartelio.kundali.bhagya.interactors.home

sealed class HomeBottomNavigationItem(val title: String, val route: String) {
    /**
     * Title and route differ here, so matching against a route must use route, not title.
     */
    object PreferredProfilesNavigationItemHome :
        HomeBottomNavigationItem(title = "Home", route = "preferred")

    object FavouritesNavigationItemHome :
        HomeBottomNavigationItem(title = "Favourites", route = "favourites")

    object GroomsNavigationItemHome :
        HomeBottomNavigationItem(title = "Grooms", route = "grooms")

    object BridesNavigationItemHome :
        HomeBottomNavigationItem(title = "Brides", route = "brides")

}
