/*
 * Renders a search screen made of a back-navigation toolbar titled from the UI state, a card
 * holding one tab per search tab item, and a horizontal pager below it. The tab row and the pager
 * share one pager state. Tapping a tab animates the pager, and swiping the pager moves the
 * selected tab and its indicator. Each pager page shows one search form chosen by page index, and
 * every form gets the same state, event callback and keyboard controller.
 */
package com.gartelio.kundali.bhagya.android.presentation.search.views

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ExperimentalAnimatedInsets
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.gartelio.kundali.bhagya.android.presentation.common.NavigateBackToolbar
import com.gartelio.kundali.bhagya.interactors.search.SearchEvents
import com.gartelio.kundali.bhagya.interactors.search.SearchUiState
import kotlinx.coroutines.launch

/**
 * These opt-in markers cover the experimental Compose UI, animation, insets and pager APIs, so
 * callers of SearchView must opt in as well.
 */
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@ExperimentalAnimatedInsets
@ExperimentalPagerApi
@Composable
fun SearchView(
    searchState: State<SearchUiState>,
    navigateBack: () -> Unit,
    onTriggerEvent: (SearchEvents) -> Unit,
) {
    // This may be null when no keyboard controller is available, and the forms receive it as is.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Tab clicks run the suspending page animation in this scope, which is cancelled when
    // SearchView leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        topBar = { NavigateBackToolbar(title = searchState.value.title, navigateBack = navigateBack) }
    ) {
        // Applies the Scaffold's content padding so the tabs are not drawn under the toolbar.
        Column(modifier = Modifier.padding(it)) {
            // Opens on the registration number tab
            val pagerState = rememberPagerState(
                pageCount = searchState.value.searchTabItems.size,
                initialPage = 1
            )
            Card(
                shape = MaterialTheme.shapes.large,
                elevation = 4.dp
            ) {
                // selectedTabIndex follows the pager's current page, so the highlight updates
                // after swipes as well as clicks.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            Modifier.pagerTabIndicatorOffset(
                                pagerState,
                                tabPositions
                            )
                        )
                    }
                ) {
                    // Tabs are emitted in list order, and tab index equals page index.
                    searchState.value.searchTabItems.forEachIndexed { index, searchTabItem ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            text = {
                                Text(text = searchTabItem.title)
                            }
                        )
                    }
                }
            }
            // Each page gets its own remembered vertical scroll state and is aligned to the top of
            // the pager.
            HorizontalPager(
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->
                Column(modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding()
                ) {
                    // Pages map to forms by position only, so the first three tab items must be
                    // ordered basic, registration number, advanced. Any page at index 3 or higher
                    // shows an empty column because this when has no else branch.
                    when (page) {
                        0 -> BasicSearchView(searchState, onTriggerEvent, keyboardController)
                        1 -> RegNoSearchView(searchState, onTriggerEvent, keyboardController)
                        2 -> AdvancedSearchView(searchState, onTriggerEvent, keyboardController)
                    }
                }
            }
        }
    }
}
