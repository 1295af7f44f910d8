/*
 * Adapts HomeViewModel into a plain (HomeEvents) -> Unit callback by delegating invoke to its
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import com.gartelio.kundali.bhagya.android.presentation.home.viewmodel.HomeViewModel
import com.gartelio.kundali.bhagya.interactors.home.HomeEvents

internal class HomeEventHandler(
    viewModel: HomeViewModel
) : Function1<HomeEvents, Unit> by (viewModel::onTriggerEvent)
