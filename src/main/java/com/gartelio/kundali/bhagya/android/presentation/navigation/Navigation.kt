package com.gartelio.kundali.bhagya.android.presentation.navigation

import android.net.Uri
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.gartelio.kundali.bhagya.android.presentation.detail.viewmodel.DetailViewModel
import com.gartelio.kundali.bhagya.android.presentation.detail.views.DetailView
import com.gartelio.kundali.bhagya.android.presentation.home.viewmodel.HomeViewModel
import com.gartelio.kundali.bhagya.android.presentation.home.views.HomeView
import com.gartelio.kundali.bhagya.android.presentation.search.viewmodel.SearchViewModel
import com.gartelio.kundali.bhagya.android.presentation.search.views.SearchView
import com.gartelio.kundali.bhagya.interactors.detail.DetailEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import org.koin.androidx.compose.getViewModel

/**
 * This names the graph itself, so it must differ from every Screen route.
 */
const val GSB_KB_NAV_HOST_ROUTE = "gsb-kb-main-route"

/**
 * Prefix of the profile links the Detail deep link matches.
 */
const val GSB_KB_BASE_URL = Screen.URL

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Navigation(
    modifier: Modifier = Modifier,
) {
    // Remembered, so the back stack survives recomposition. It is paired with AnimatedNavHost,
    // whose composable destinations carry the transitions; a plain NavHostController would not
    // run the per-destination transition lambdas below.
    val navController = rememberAnimatedNavController()

    // Every transition here lasts 300 ms and slides a fixed 300 px, whatever the screen width. For
    // example, { 300 } starts the entering screen 300 px to the right and moves it to 0, while {
    // -300 } moves an exiting screen 300 px to the left. Forward navigation therefore moves right
    // to left, and popping reverses it.
    AnimatedNavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        modifier = modifier,
        route = GSB_KB_NAV_HOST_ROUTE
    ) {
        // Introduction Screen
        composable(
            route = Screen.Splash.route,
            exitTransition = ExitSlideFadeBack,
            popEnterTransition = SlideInFromLeftFadeEnter,
        ) { entry ->
            // Splash is popped before Home is pushed, so Back from Home exits instead of returning
            // to the splash.
            SplashDestination(navController)(this, entry)
        }

        // Home Screen. Home only animates when covered or uncovered. Its first appearance uses the
        // host default.
        composable(
            route = Screen.Home.route,
            exitTransition = SlideOutFadeExit,
            popEnterTransition = SlideInFromLeftFadeEnter
        ) { entry ->
            val viewModel = getViewModel<HomeViewModel>()
            // The same State goes to HomeView and HomeRegNoHandler, so a card tap sees the user the
            // view currently shows.
            val homeState = viewModel.homeStateManager.homeUiStateFlow.collectAsState()

            HomeView(
                homeState = homeState,
                onTriggerEvent = HomeEventHandler(viewModel),
                onProfileClick = HomeRegNoHandler(homeState = homeState, navController = navController),
                onSearchClicked = { navController.navigate(Screen.Search.route) },
                onRegisterClicked = { navController.navigate(Screen.Register.route) },
                onLoginClicked = { navController.navigate(Screen.Login.route) },
                // My Profiles is the search list of the profiles carrying the user's email.
                onMyProfilesClicked = {
                    navController.navigate(Screen.SearchList.route(Uri.encode(homeState.value.searchProfile)))
                },
                onSignOutClicked = { viewModel.onTriggerEvent(HomeEvents.SignOut) },
                onPreferenceClicked = { navController.navigate(Screen.Preference.route) },
                onAddProfileClicked = { navController.navigate(Screen.AddProfile.route) },
                onAboutClicked = NavigateToAboutAction(navController)
            )
        }

        // Profile Detail Screen. route is the pattern "detail/{regNo}"; the name "regNo" here must
        // match its placeholder and the key read below.
        composable(
            route = Screen.Detail.route,
            arguments = listOf(
                navArgument("regNo") {
                    type = NavType.StringType
                }
            ),
            deepLinks = listOf(navDeepLink { uriPattern = "$GSB_KB_BASE_URL/${Screen.Detail.route}" }),
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            // rememberSaveable keeps regNo across recomposition and saved-state restore. Because
            // of that, LoadProfile is sent once per entry rather than on every recomposition.
            val regNoState = rememberSaveable { mutableStateOf("") }
            // Koin resolves this against the current owner. Inside the nav host that owner is the
            // back stack entry, so each Detail entry gets its own DetailViewModel.
            val detailViewModel = getViewModel<DetailViewModel>()

            // A missing argument becomes an empty string, not null. The state then stays empty,
            // and LoadProfile("") is sent again on each recomposition.
            if (regNoState.value.isEmpty()) {
                regNoState.value = entry.arguments?.getString("regNo").orEmpty()
                detailViewModel.onTriggerEvent(DetailEvents.LoadProfile(regNoState.value))
            }

            // The flow is collected here, so DetailView recomposes on every UI state change while
            // this destination is composed.
            DetailView(
                detailState = detailViewModel.detailStateManager.detailUIStateFlow.collectAsState(),
                navigateBack = { navController.popBackStack() },
                onTriggerEvent = detailViewModel::onTriggerEvent
            )
        }

        // Profile Search Screen
        composable(
            route = Screen.Search.route,
            enterTransition = SlideInFadeEnter,
            exitTransition = ExitSlideFadeBack,
            popEnterTransition = SlideInFromLeftFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) {
            val searchViewModel = getViewModel<SearchViewModel>()
            val searchState = searchViewModel.searchStateManager.searchUIStateFlow.collectAsState()
            // A built search is a JSON string: encoded, it becomes a path segment, and it is read
            // back as the "search" argument of SearchList. It is cleared first, so coming back
            // here does not open the list again.
            val search = searchState.value.searchString
            LaunchedEffect(search) {
                if (search != null) {
                    searchViewModel.onTriggerEvent(SearchEvents.ResetSearch)
                    navController.navigate(Screen.SearchList.route(Uri.encode(search)))
                }
            }
            SearchView(
                searchState = searchState,
                navigateBack = { navController.popBackStack() },
                onTriggerEvent = searchViewModel::onTriggerEvent
            )
        }

        // Profile Search List Screen. Profiles opened from the results list push Detail on top of
        // the list, so Back returns to the results.
        composable(
            route = Screen.SearchList.route,
            arguments = listOf(navArgument("search") { type = NavType.StringType }),
            enterTransition = SlideInFadeEnter,
            exitTransition = ExitSlideFadeBack,
            popEnterTransition = SlideInFromLeftFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            SearchScreenContent(navController)(this, entry)
        }

        // Register Screen. Back here only pops the stack; a successful registration replaces it
        // with a fresh Home.
        composable(
            route = Screen.Register.route,
            enterTransition = SlideInFadeEnter,
            exitTransition = ExitSlideFadeBack,
            popEnterTransition = SlideInFromLeftFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            RegisterDestination(navController)(this, entry)
        }

        // Login Screen. Login is dropped once the user is signed in, so Back from Home cannot
        // return to the login form.
        composable(
            route = Screen.Login.route,
            enterTransition = SlideInFadeEnter,
            exitTransition = ExitSlideFadeBack,
            popEnterTransition = SlideInFromLeftFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            LoginScreenContent(
                navController = navController,
                animatedVisibilityScope = this,
                navBackStackEntry = entry,
            )
        }

        // Forgot Password Screen
        composable(
            route = Screen.ForgotPassword.route,
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExit,
        ) { entry ->
            ForgotPasswordRoute(navController)(this, entry)
        }

        // Preference Screen
        composable(
            route = Screen.Preference.route,
            enterTransition = { slideInHorizontally(animationSpec = tween(300)) { 300 } },
            popExitTransition = { slideOutHorizontally(animationSpec = tween(300)) { 300 } },
        ) { entry ->
            PreferenceRoute(navController)(this, entry)
        }

        // Add Profile Screen
        composable(
            route = Screen.AddProfile.route,
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            AddProfileScreen(
                navController = navController,
                entry = entry,
            )
        }

        // About App. About leaves on pop through AboutPopExit, not SlideOutFadeExit.
        composable(
            route = Screen.About.route,
            enterTransition = SlideInFadeEnter,
            popExitTransition = AboutPopExit
        ) { entry ->
            AboutScreen(
                navController = navController,
                entry = entry,
            )
        }
    }

}
