/*
 * Shows the home screen's tabbed content: a card holding a scrollable tab row, with one tab per
 * home navigation item, sits above a horizontal pager of profile lists. One pager state links the
 * two parts. The tab row reads its current page to pick the highlighted tab and to place the
 * indicator, and a tab click animates the pager to that tab's index. Each page draws a view that
 * gets the same home state, event callback and profile-click callback.
 */
package com.gartelio.kundali.bhagya.android.presentation.home.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents
import com.gartelio.kundali.bhagya.interactors.home.HomeUiState
import kotlinx.coroutines.launch

@ExperimentalPagerApi
@Composable
fun HomeContentTabView(
    paddingValues: PaddingValues,
    homeState: State<HomeUiState>,
    onTriggerEvent: (HomeEvents) -> Unit,
    onProfileClick: (profileId: String) -> Unit,
    navController: NavHostController
) {
    // The scope is remembered so it outlives recompositions and ends when this composable leaves
    // the composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is the item count, so tab index i always matches pager page i. An empty
        // item list gives no tabs and no pages.
        val pagerState = rememberPagerState(pageCount = homeState.value.homeBottomNavigationItems.size, initialPage = 0)
        Card(
            shape = MaterialTheme.shapes.large,
            elevation = 4.dp
        ) {
            // The indicator's offset is taken from the pager's scroll position, so swiping between
            // pages moves the indicator as well as tapping a tab.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
                    )
                }
            ) {
                homeState.value.homeBottomNavigationItems.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // This scroll suspends, so it runs in the remembered scope rather
                                // than directly in the non-suspending click handler.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = item.title,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    )
                }
            }
        }

        HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
            Column(
                modifier = Modifier.padding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pages are matched by position, not by item. With five items, page 4 fits no
                // branch and shows an empty column.
                when (page) {
                    0 -> PreferredProfilesView(homeState, onTriggerEvent, onProfileClick)
                    1 -> FavouritesView(homeState, onTriggerEvent, onProfileClick)
                    2 -> GroomsView(homeState, onTriggerEvent, onProfileClick)
                    3 -> BridesView(homeState, onTriggerEvent, onProfileClick)
                }
            }
        }

    }
}
