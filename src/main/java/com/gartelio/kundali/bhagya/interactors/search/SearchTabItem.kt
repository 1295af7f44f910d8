/*
 * Defines the three search tabs as singleton objects, each carrying its label text.
 */
package com.gartelio.kundali.bhagya.interactors.search

sealed class SearchTabItem(val title: String) {
    object BasicSearchTabItem : SearchTabItem("Basic")
    object RegNoSearchTabItem : SearchTabItem("ID Search")
    object AdvancedSearchTabItem : SearchTabItem("Advanced")
}
