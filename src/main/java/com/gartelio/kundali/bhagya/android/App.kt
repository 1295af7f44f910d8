/*
 * Starts Koin when the application process is created, passing the build's debug flag to initKoin,
 * logging only errors, and supplying this Application as context plus appModule.
 */
package com.gartelio.kundali.bhagya.android

import android.app.Application
import com.gartelio.kundali.bhagya.android.di.appModule
import com.gartelio.kundali.bhagya.di.initKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

class App: Application() {

    override fun onCreate() {
        super.onCreate()
        initKoin(BuildConfig.DEBUG) {
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(appModule)
        }
    }

}
