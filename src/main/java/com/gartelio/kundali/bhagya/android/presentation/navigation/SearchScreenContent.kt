/*
 * Composes the search list screen. It takes a SearchListViewModel from the current
 * ViewModelStoreOwner through Koin and starts a search from the "search" route argument while no
 * text is held. It then renders SearchListView from the view model's UI state flow. The view gets
 * three callbacks: a back-stack pop, the view model's event handler, and navigation to
 * Screen.Detail's route for a regNo.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.gartelio.kundali.bhagya.android.presentation.searchlist.viewmodel.SearchListViewModel
import com.gartelio.kundali.bhagya.android.presentation.searchlist.views.SearchListView
import com.gartelio.kundali.bhagya.interactors.searchlist.SearchListEvents

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchScreenContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, navBackStackEntry: NavBackStackEntry) {
        // Saved across recreation, so a restored screen keeps its text and does not start the
        // search again.
        val searchString = rememberSaveable { mutableStateOf("") }
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Looked up once and kept across recompositions. The !! throws if no
        // LocalViewModelStoreOwner is provided.
        val searchListViewModel: SearchListViewModel = remember {
            viewModelStoreOwner!!.getViewModel<SearchListViewModel>()
        }
        // Start the search from the route argument while no search text is held yet
        if (searchString.value.isEmpty()) {
            // The key must match the route's argument name. A missing argument becomes an empty
            // string. Navigation hands the path segment over already URL-decoded.
            val searchParam = navBackStackEntry.arguments?.getString("search")
            searchString.value = searchParam ?: ""
            // Sends the seeded text as the query. A missing or empty argument sends an empty
            // query.
            searchListViewModel.onTriggerEvent(SearchListEvents.SearchProfiles(searchString.value))
        }
        // collectAsState recomposes the view each time the UI state flow emits.
        SearchListView(
            searchListViewModel.searchListStateManager.searchListUIStateFlow.collectAsState(),
            PopBackStackAction(navController)::invoke,
            searchListViewModel::onTriggerEvent,
            { regNo: String -> navController.navigate(Screen.Detail.route(regNo)) }
        )

    }
}
