/*
 * Adapts AboutViewModel into a plain (AboutEvents) -> Unit callback by delegating invoke to its
 * onTriggerEvent.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import com.gartelio.kundali.bhagya.android.presentation.about.viewmodel.AboutViewModel
import com.gartelio.kundali.bhagya.interactors.about.AboutEvents

internal class AboutEventHandler(
    viewModel: AboutViewModel
) : Function1<AboutEvents, Unit> by (viewModel::onTriggerEvent)
