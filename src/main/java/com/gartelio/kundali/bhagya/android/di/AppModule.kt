/*
 * Declares the Koin module that supplies the app's view models: each viewModel block is a factory
 * that Koin runs when a screen asks for that type, and the stored instance is reused for the same
 * ViewModelStoreOwner until that owner is cleared. None of the constructors take arguments, so no
 * other definitions are needed.
 */
package com.gartelio.kundali.bhagya.android.di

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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/*
 * Koin module for the Android app.
 */
val appModule = module {


    //ViewModel
    viewModel {
        SplashViewModel()
    }

    // Every block below follows this pattern; if a view model gains a constructor dependency, call
    // get() inside its lambda and register that dependency in a loaded module.
    viewModel {
        HomeViewModel()
    }

    viewModel {
        DetailViewModel()
    }

    viewModel {
        SearchViewModel()
    }

    viewModel {
        SearchListViewModel()
    }

    viewModel {
        RegisterViewModel()
    }

    viewModel {
        LoginViewModel()
    }

    viewModel {
        ForgotPasswordViewModel()
    }

    viewModel {
        PreferenceViewModel()
    }

    viewModel {
        AddProfileViewModel()
    }

    viewModel {
        // These definitions resolve only after this module is loaded into Koin, for example
        // through startKoin.
        AboutViewModel()
    }
}
