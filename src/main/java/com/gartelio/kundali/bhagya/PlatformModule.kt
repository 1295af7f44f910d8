/*
 * Declares a Koin module with two singletons: a profile database factory over an SQLite file named
 * profiles.db, and a logger gated by isDebug.
 */
package com.gartelio.kundali.bhagya

import android.content.Context
import com.gartelio.kundali.bhagya.datasource.cache.ProfileDatabase
import com.gartelio.kundali.bhagya.datasource.cache.ProfileDatabaseFactory
import com.gartelio.kundali.bhagya.logging.DebugLogger
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.dsl.module

@Suppress("MemberVisibilityCanBePrivate")
fun platformModule(isDebug: Boolean) = module {
    single {
        // get<Context>() needs a Context already registered in Koin, or building this single
        // fails.
        val driver: SqlDriver = AndroidSqliteDriver(
            schema = ProfileDatabase.Schema,
            context = get<Context>(),
            name = "profiles.db"
        )
        ProfileDatabaseFactory(ProfileDatabase(driver))
    }
    single { DebugLogger("GSB_KundaliBhagya", isDebug) }
}
