/*
 * Builds and starts the app's Koin container. initKoin loads the platform module, the data-source
 * singletons and one interactor module per screen. dataSourceModule layers Settings over a private
 * SharedPreferences file and wraps it in Preference. It registers the network client, profile
 * service, profile cache and RuntimeCache as singles, so every screen resolving one of them shares
 * the same instance for as long as that container lives. The isDebug flag reaches both
 * platformModule and KtorClient.
 */
package com.gartelio.kundali.bhagya.di

import android.content.Context
import com.gartelio.kundali.bhagya.datasource.cache.ProfileCacheImpl
import com.gartelio.kundali.bhagya.datasource.network.KtorClient
import com.gartelio.kundali.bhagya.datasource.network.ProfileServiceImpl
import com.gartelio.kundali.bhagya.datasource.preference.Preference
import com.gartelio.kundali.bhagya.datasource.runtimecache.RuntimeCache
import com.gartelio.kundali.bhagya.interactors.about.aboutModule
import com.gartelio.kundali.bhagya.interactors.addprofile.addProfileModule
import com.gartelio.kundali.bhagya.interactors.detail.detailModule
import com.gartelio.kundali.bhagya.interactors.forgotpassword.forgotPasswordModule
import com.gartelio.kundali.bhagya.interactors.home.homeModule
import com.gartelio.kundali.bhagya.interactors.login.loginModule
import com.gartelio.kundali.bhagya.interactors.preference.preferenceModule
import com.gartelio.kundali.bhagya.interactors.register.registerModule
import com.gartelio.kundali.bhagya.interactors.search.searchModule
import com.gartelio.kundali.bhagya.interactors.searchlist.searchListModule
import com.gartelio.kundali.bhagya.interactors.splash.splashModule
import com.gartelio.kundali.bhagya.platformModule
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

/**
 * startKoin throws if a global Koin is already running, so the container must be stopped before
 * another launch in the same process; the test driver's close calls stopKoin for this.
 */
fun initKoin(isDebug: Boolean, appDeclaration: KoinAppDeclaration = {}) = startKoin {
    // Runs the caller's declaration before the modules load, so anything it registers, such as the
    // Android Context that the Settings definition resolves, is in place.
    appDeclaration()
    modules(
        platformModule(isDebug),
        dataSourceModule(isDebug),
        splashModule(), homeModule(), detailModule(), searchModule(), searchListModule(), loginModule(),
        registerModule(), forgotPasswordModule(), preferenceModule(), addProfileModule(), aboutModule()
    )
}

fun dataSourceModule(isDebug: Boolean) = module {
    // get<Context>() fails unless a Context was registered, for example through appDeclaration.
    // MODE_PRIVATE keeps the store readable only by this app.
    single<Settings> { SharedPreferencesSettings(get<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE)) }
    // get() resolves the Settings single above, so Preference and the settings store share one
    // instance.
    single { Preference(get()) }
    single { KtorClient(isDebug) }
    single { ProfileServiceImpl() }
    single { ProfileCacheImpl() }
    // Being a single, it reads Preference once, on its first resolution in this container.
    single { RuntimeCache() }
}
