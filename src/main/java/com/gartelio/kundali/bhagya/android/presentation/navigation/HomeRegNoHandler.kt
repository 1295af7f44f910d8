package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState

internal class HomeRegNoHandler(
    private val homeState: State<HomeUiState>,
    private val navController: NavHostController
) : Function1<String, Unit> {
    /**
     * The State is read at call time, so a login after this handler was built still counts.
     */
    override fun invoke(regNo: String) {
        // Without a known user email the login screen is shown instead of the details
        val isLoggedIn = !homeState.value.user.email.isNullOrEmpty()
        if (isLoggedIn) {
            // regNo goes into the route path and is read back as Detail's regNo argument.
            navController.navigate(route = Screen.Detail.route(regNo))
        } else {
            navController.navigate(route = Screen.Login.route)
        }
    }
}
