/*
 * Adapts AddProfileViewModel into a plain (AddProfileEvents) -> Unit callback by delegating invoke
 * to its onTriggerEvent method.
 */
package com.gartelio.kundali.bhagya.android.presentation.navigation

import com.gartelio.kundali.bhagya.android.presentation.addprofile.viewmodel.AddProfileViewModel
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileEvents

internal class AddProfileEventHandler(
    viewModel: AddProfileViewModel
) : Function1<AddProfileEvents, Unit> by (viewModel::onTriggerEvent)
