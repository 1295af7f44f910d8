/*
 * Groups an optional title with a list of DetailDataBody sections, which starts empty.
 */
package com.gartelio.kundali.bhagya.interactors.detail

data class DetailData(
    var title: String? = null,
    var detailDataBodyList: List<DetailDataBody> = listOf()
)
