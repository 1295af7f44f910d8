/*
 * Lists each navigation destination as an object of a sealed class, each carrying the route string
 * built from the companion's constants. Detail and SearchList register a pattern holding a braced
 * argument placeholder, and each offers route() to build the concrete path used when navigating
 * there. Because the class is sealed, a when over Screen can cover every destination without an
 * else branch.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

sealed class Screen(val route: String) {

    object Splash : Screen(SPLASH)
    object Home : Screen(HOME)

    /**
     * The pattern here is "detail/{regNo}"; route("R42") yields "detail/R42", which matches that
     * pattern with regNo bound to R42.
     */
    object Detail : Screen("$DETAIL/{$ARG_REG_NO}") {
        fun route(regNo: String) = "$DETAIL/$regNo"
    }

    object Search : Screen(SEARCH)

    /**
     * The pattern is "search_list/{search}"; route("red") yields "search_list/red", and the value
     * is inserted unchanged.
     */
    object SearchList : Screen("$SEARCH_LIST/{$ARG_SEARCH}") {
        fun route(search: String) = "$SEARCH_LIST/$search"
    }

    object Register : Screen(REGISTER)
    object Login : Screen(LOGIN)
    object ForgotPassword : Screen(FORGOT_PASSWORD)
    object Preference : Screen(PREFERENCE)
    object AddProfile : Screen(ADD_PROFILE)
    object About : Screen(ABOUT)
    object Preferred : Screen(PREFERRED)
    object Favourites : Screen(FAVOURITES)
    object Grooms : Screen(GROOMS)
    object Brides : Screen(BRIDES)

    companion object {
        const val URL = "https://www.profiles.example"
        const val SPLASH = "splash"
        const val HOME = "home"
        const val DETAIL = "detail"
        const val SEARCH = "search"
        const val SEARCH_LIST = "search_list"
        /**
         * ARG_ constants name the placeholders inside route patterns, not path segments, so
         * ARG_SEARCH sharing its text with SEARCH does not clash.
         */
        const val ARG_REG_NO = "regNo"
        const val ARG_SEARCH = "search"
        const val REGISTER = "register"
        const val LOGIN = "login"
        const val FORGOT_PASSWORD = "forgot_password"
        const val PREFERENCE = "preference"
        const val ADD_PROFILE = "add_profile"
        const val ABOUT = "about"
        const val PREFERRED = "preferred"
        const val FAVOURITES = "favourites"
        const val GROOMS = "grooms"
        const val BRIDES = "brides"
    }
}
