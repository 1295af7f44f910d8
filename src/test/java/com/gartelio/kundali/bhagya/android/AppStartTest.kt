/*
 * Checks a cold start under Robolectric: launching MainActivity shows the splash image, and Koin
 * can build a view model for every screen. AppDriver's close in tearDown stops Koin, so each test
 * gets a new container.
 */
package com.gartelio.kundali.bhagya.android

import com.gartelio.kundali.bhagya.android.presentation.about.viewmodel.AboutViewModel
import com.gartelio.kundali.bhagya.android.presentation.addprofile.viewmodel.AddProfileViewModel
import com.gartelio.kundali.bhagya.android.presentation.detail.viewmodel.DetailViewModel
import com.gartelio.kundali.bhagya.android.presentation.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.gartelio.kundali.bhagya.android.presentation.home.viewmodel.HomeViewModel
import com.gartelio.kundali.bhagya.android.presentation.login.viewmodel.LoginViewModel
import com.gartelio.kundali.bhagya.android.presentation.preference.viewmodel.PreferenceViewModel
import com.gartelio.kundali.bhagya.android.presentation.register.viewmodel.RegisterViewModel
import com.gartelio.kundali.bhagya.android.presentation.search.viewmodel.SearchViewModel
import com.gartelio.kundali.bhagya.android.presentation.searchlist.viewmodel.SearchListViewModel
import com.gartelio.kundali.bhagya.android.presentation.splash.viewmodel.SplashViewModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Assigned inside the test body so tearDown can close whichever driver the test started.
     */
    private lateinit var app: AppDriver

    @After
    fun tearDown() = app.close()

    @Test
    fun launchShowsSplashAndKoinGivesEveryViewModel() {
        app = AppDriver()
        // The failure message is the full list of texts on screen, showing what was there instead
        // of the splash image.
        assertTrue(app.texts().toString(), app.shows("Splash Image"))
        // getViewModel throws when a definition or any of its dependencies cannot be resolved, so
        // this fails if any of these eleven screens' view models cannot be built from the graph
        // initKoin set up.
        listOf(
            SplashViewModel::class, HomeViewModel::class, DetailViewModel::class, SearchViewModel::class,
            SearchListViewModel::class, RegisterViewModel::class, LoginViewModel::class,
            ForgotPasswordViewModel::class, PreferenceViewModel::class, AddProfileViewModel::class, AboutViewModel::class
        ).forEach { assertNotNull(app.activity.getViewModel(clazz = it)) }
    }
}
