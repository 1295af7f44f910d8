package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.gartelio.kundali.bhagya.android.presentation.details.viewmodel.DetailsViewModel
import com.gartelio.kundali.bhagya.android.presentation.details.views.DetailsView
import com.gartelio.kundali.bhagya.android.presentation.home.viewmodel.HomeViewModel
import com.gartelio.kundali.bhagya.android.presentation.home.views.HomeView
import com.gartelio.kundali.bhagya.interactors.details.DetailsEvents.RequestData
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Navigation(
    modifier: Modifier = Modifier,
) {
    // Remembered, so the back stack survives recomposition. It is paired with AnimatedNavHost,
    // whose composable destinations carry the transitions.
    val navController = rememberAnimatedNavController()

    AnimatedNavHost(
        navController = navController,
        startDestination = Screen.Home.route
    ) {
        // Home only animates when covered or uncovered. Its first appearance uses the host
        // default.
        composable(
            route = Screen.Home.route,
            exitTransition = SlideOutFadeExit,
            popEnterTransition = SlideInFromLeftFadeEnter
        ) { entry ->
            val viewModel = getViewModel<HomeViewModel>()
            // The same State goes to HomeView and HomeRegNoHandler, so a search sees the user the
            // view currently shows.
            val homeState = viewModel.homeStateManager.homeUiStateFlow.collectAsState()

            HomeView(
                state = homeState,
                onSearchTriggered = HomeRegNoHandler(homeState = homeState, navController = navController),
                navigateToAbout = NavigateToAboutAction(navController),
                onTriggerEvent = HomeEventHandler(viewModel)
            )
        }

        // About leaves on pop through SlideOutFadeExitAlt, not SlideOutFadeExit.
        composable(
            route = Screen.About.route,
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExitAlt
        ) { entry ->
            AboutScreen(
                navController = navController,
                entry = entry,
            )
        }

        // route() with no argument gives the pattern. The name "regNo" here must match its
        // placeholder and the key read below.
        composable(
            route = Screen.Detail.route(),
            arguments = listOf(
                navArgument("regNo") {
                    type = NavType.StringType
                }
            ),
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            val detailViewModel = getViewModel<DetailsViewModel>()
            // A missing argument becomes an empty string, not null.
            detailViewModel.onTriggerEvent(RequestData(entry.arguments?.getString("regNo").orEmpty()))
            // The by delegate unwraps the State, so each emission recomposes DetailsView with the
            // plain value.
            val detailViewState by detailViewModel.stateManager.detailUIStateFlow.collectAsState()
            DetailsView(
                state = detailViewState,
                onTriggerEvent = detailViewModel::onTriggerEvent,
                onPayNowClicked = {

                },
                onNavigateBack = navController::popBackStack
            )
        }

        composable(
            route = Screen.Login.route,
            enterTransition = SlideInFadeEnter,
            popExitTransition = SlideOutFadeExit
        ) { entry ->
            LoginScreen(
                navController = navController,
                entry = entry,
            )
        }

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
    }

}
