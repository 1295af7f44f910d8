package com.gartelio.kundali.bhagya.interactors

import com.gartelio.kundali.bhagya.domain.util.GenericMessageInfo
import com.gartelio.kundali.bhagya.domain.util.UIComponentType
import com.gartelio.kundali.bhagya.interactors.about.AboutStateManager
import com.gartelio.kundali.bhagya.interactors.addprofile.AddProfileStateManager
import com.gartelio.kundali.bhagya.interactors.forgotpassword.ForgotPasswordStateManager
import com.gartelio.kundali.bhagya.interactors.login.LoginStateManager
import com.gartelio.kundali.bhagya.interactors.preference.PreferenceStateManager
import com.gartelio.kundali.bhagya.interactors.register.RegisterStateManager
import com.gartelio.kundali.bhagya.interactors.search.SearchStateManager
import com.gartelio.kundali.bhagya.interactors.splash.SplashStateManager
import org.junit.Assert.assertNotEquals
import org.junit.Test

class StateManagerTest {
    /**
     * When a quick answer comes before the screen saw the loading state, the state that the screen
     * last saw must still differ from the one with the message, or StateFlow drops it and no toast shows.
     */
    @Test
    fun aQueuedMessageChangesTheStateThatTheScreenLastSaw() {
        val managers: List<StateManager<*, *>> = listOf(
            SplashStateManager(), SearchStateManager(), AddProfileStateManager(), RegisterStateManager(),
            LoginStateManager(), ForgotPasswordStateManager(), AboutStateManager(), PreferenceStateManager()
        )
        for (manager in managers) {
            val seen = manager.getDefaultAppState()
            manager.appendToMessageQueue(
                GenericMessageInfo.Builder().id("Error").title("Error").uiComponentType(UIComponentType.Dialog)
                    .description("Something went wrong, Try again")
            )
            assertNotEquals(manager.javaClass.simpleName, seen, manager.getDefaultAppState())
        }
    }
}
