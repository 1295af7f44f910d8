/*
 * Holds the profile search screen's state as one immutable value. It combines the title, loading
 * flag and message queue that UiState requires with the tab list, the selected tab and a separate
 * form for each search kind.
 */
package com.gartelio.kundali.bhagya.interactors.search

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

/**
 * With the defaults, the selected tab is index 1 of searchTabItems, the ID Search tab. A
 * replacement list shorter than two entries, passed without an explicit tab, throws at
 * construction.
 */
data class SearchUiState(
    override val title: String = "Search Profiles",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val searchTabItems: List<SearchTabItem> = listOf(
        SearchTabItem.BasicSearchTabItem,
        SearchTabItem.RegNoSearchTabItem,
        SearchTabItem.AdvancedSearchTabItem
    ),
    val searchTabItem: SearchTabItem = searchTabItems[1],
    val basicSearch: BasicSearch = BasicSearch(),
    val idSearch: IdSearch = IdSearch(),
    val advancedSearch: AdvancedSearch = AdvancedSearch(),
    val searchString: String? = null
) : UiState()
