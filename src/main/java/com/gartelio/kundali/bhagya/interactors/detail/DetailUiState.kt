/*
 * Holds detail state as an immutable value; every field has a default, so DetailUiState() is a
 * non-loading state titled "Detail" with nothing selected.
 */
package com.gartelio.kundali.bhagya.interactors.detail

import com.gartelio.kundali.bhagya.domain.model.Config
import com.gartelio.kundali.bhagya.domain.model.Profile
import com.gartelio.kundali.bhagya.domain.model.User
import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.Queue
import com.gartelio.kundali.bhagya.interactors.UiState

data class DetailUiState(
    override val title: String = "Detail",
    override val isLoading: Boolean = false,
    override val queue: Queue<GenericMessageInfo> = Queue(mutableListOf()),
    val name: String = "",
    val profile: Profile? = null,
    val detailDataList: List<DetailData> = emptyList(),
    val user: User = User(),
    val config: Config = Config(),
    val favouriteMap: Map<String, Boolean> = emptyMap(),
): UiState()
