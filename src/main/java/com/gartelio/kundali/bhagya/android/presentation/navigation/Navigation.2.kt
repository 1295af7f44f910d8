package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavType
import androidx.navigation.compose.navArgument
import androidx.navigation.navDeepLink

import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import com.gartelio.kundali.bhagya.android.presentation.detail.viewmodel.DetailViewModel
import com.gartelio.kundali.bhagya.android.presentation.detail.views.DetailView
import com.gartelio.kundali.bhagya.interactors.detail.DetailEvents

import org.koin.androidx.compose.getViewModel

/**
 * This names the graph itself, so it must differ from every Screen route.
 */
const val GSB_KB_NAV_HOST_ROUTE = "gsb-kb-main-route"

@ExperimentalAnimationApi
@Composable
fun Navigation() {
    // The Accompanist animated controller is paired with AnimatedNavHost. A plain
    // NavHostController would not run the per-destination transition lambdas below.
    val navController = rememberAnimatedNavController()

    // Every transition here lasts 300 ms and slides a fixed 300 px, whatever the screen width. For
    // example, { 300 } starts the entering screen 300 px to the right and moves it to 0, while {
    // -300 } moves an exiting screen 300 px to the left. Forward navigation therefore moves right
    // to left, and popping reverses it.
    AnimatedNavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        route = GSB_KB_NAV_HOST_ROUTE
    ) {
        // Introduction Screen
        composable(
            route = Screen.Splash.route,
            exitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { -300 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { -300 } + fadeIn(tween(300))
            },
        ) {
            SplashView(
                onFinished = { isUserAuthenticated ->
                    if (isUserAuthenticated)
                        navController.navigate(Screen.Home.route) {
                            // Splash is removed with inclusive = true, so Back from Home exits
                            // instead of returning to the splash.
                            popUpTo(Screen.Splash.route) {
                                inclusive = true
                            }
                        }
                    else
                        navController.navigate(Screen.Login.route) {
                            // Splash is removed here for the same reason, so Back from Login does
                            // not replay it.
                            popUpTo(Screen.Splash.route) {
                                inclusive = true
                            }
                        }
                }
            )
        }

        // Home Screen
        composable(
            route = Screen.Home.route,
            exitTransition = { slideOutHorizontally(animationSpec = tween(300)) { -300 } },
            popEnterTransition = { slideInHorizontally(animationSpec = tween(300)) { -300 } },
        ) {
            // The Detail path is built as "<route>/<regNo>", the same shape the deep link pattern
            // matches.
            HomeView(
                onProfileItemClick = { regNo ->
                    navController.navigate("${Screen.Detail.route}/$regNo")
                }
            )
        }

        // Profile Detail Screen
        composable(
            route = Screen.Detail.route,
            arguments = listOf(navArgument("regNo") { type = NavType.StringType }),
            deepLinks = listOf(navDeepLink { uriPattern = "$GSB_KB_BASE_URL/${Screen.Detail.route}/{regNo}" }),
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            },
        ) {
            // rememberSaveable keeps regNo across recomposition and saved-state restore. Because
            // of that, LoadProfile is sent once per entry rather than on every recomposition.
            val regNoState = rememberSaveable { mutableStateOf("") }
            // Koin resolves this against the current owner. Inside the nav host that owner is the
            // back stack entry, so each Detail entry gets its own DetailViewModel.
            val viewModel = getViewModel<DetailViewModel>()

            // When the argument is absent, the state stays empty. LoadProfile("") is then sent
            // again on each recomposition.
            if (regNoState.value.isEmpty()) {
                regNoState.value = it.arguments?.getString("regNo") ?: ""
                viewModel.onTriggerEvent(DetailEvents.LoadProfile(regNoState.value))
            }

            // The flow is collected here, so DetailView recomposes on every UI state change while
            // this destination is composed.
            DetailView(
                detailUIState = viewModel.detailStateManager.detailUIStateFlow.collectAsState(),
                onBackClick = { navController.popBackStack() },
                onTriggerEvent = viewModel::onTriggerEvent
            )
        }

        // Profile Search Screen
        composable(
            route = Screen.Search.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { -300 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { -300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            }
        ) {
            // The search text becomes a path segment, and it is read back as the "search" argument
            // of SearchList.
            SearchView(
                onBackClick = { navController.popBackStack() },
                onSearchClick = { search ->
                    navController.navigate("${Screen.SearchList.route}/$search")
                },
                onProfileItemClick = { regNo -> navController.navigate("${Screen.Detail.route}/$regNo") }
            )
        }

        // Profile Search List Screen
        composable(
            route = Screen.SearchList.route,
            arguments = listOf(navArgument("search") { type = NavType.StringType }),
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { -300 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { -300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            }
        ) {
            // Profiles opened from the results list push Detail on top of the list, so Back
            // returns to the results.
            SearchListView(
                onBackClick = { navController.popBackStack() },
                onProfileItemClick = { regNo -> navController.navigate("${Screen.Detail.route}/$regNo") }
            )
        }

        // Register Screen
        composable(
            route = Screen.Register.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { -300 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { -300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            }
        ) {
            // Back here only pops the stack. Leaving Register after a successful registration goes
            // through onRegistered instead.
            RegisterView(
                onBackClick = { navController.popBackStack() },
                onRegistered = {
                    navController.navigate(Screen.Login.route) {
                        // Register is removed after success, so Back from the new Login does not
                        // reopen the registration form.
                        popUpTo(Screen.Register.route) {
                            inclusive = true
                        }
                    }
                }
            )
        }

        // Login Screen
        composable(
            route = Screen.Login.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            exitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { -300 } + fadeOut(tween(300))
            },
            popEnterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { -300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            }
        ) {
            LoginView(
                onLoggedIn = {
                    navController.navigate(Screen.Home.route) {
                        // Login is dropped once the user is signed in, so Back from Home cannot
                        // return to the login form.
                        popUpTo(Screen.Login.route) {
                            inclusive = true
                        }
                    }
                },
                onRegisterClick = { navController.navigate(Screen.Register.route) },
                onForgotPasswordClick = { navController.navigate(Screen.ForgotPassword.route) }
            )
        }

        // Forgot Password Screen
        composable(
            route = Screen.ForgotPassword.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            },
        ) {
            ForgotPasswordView(
                onBackClick = { navController.popBackStack() },
                onResetPasswordClick = { },
            )
        }

        // Preference Screen
        composable(
            route = Screen.Preference.route,
            enterTransition = { slideInHorizontally(animationSpec = tween(300)) { 300 } },
            popExitTransition = { slideOutHorizontally(animationSpec = tween(300)) { 300 } },
        ) {
            PreferenceView(
                onBackClick = { navController.popBackStack() },
            )
        }

        // Add Profile Screen
        composable(
            route = Screen.AddProfile.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            },
        ) {
            AddProfileView(
                onBackClick = { navController.popBackStack() },
            )
        }

        // About App
        composable(
            route = Screen.About.route,
            enterTransition = {
                slideInHorizontally(animationSpec = tween(300)) { 300 } + fadeIn(tween(300))
            },
            popExitTransition = {
                slideOutHorizontally(animationSpec = tween(300)) { 300 } + fadeOut(tween(300))
            },
        ) {
            AboutView(
                onBackClick = { navController.popBackStack() },
            )
        }
    }
}
