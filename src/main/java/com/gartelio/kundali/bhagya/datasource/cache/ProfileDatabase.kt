/*
 * Declares the database as a SQLDelight Transacter exposing profileDbQueries; the companion builds
 * one from a SqlDriver via ProfileDatabase(driver) and exposes its Schema, both through KClass
 * helpers from the shared package.
 */
package com.gartelio.kundali.bhagya.datasource.cache

import com.gartelio.kundali.bhagya.datasource.cache.shared.schema
import com.gartelio.kundali.bhagya.datasource.cache.shared.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface  ProfileDatabase : Transacter {
    val profileDbQueries: ProfileDbQueries
    companion object {
        operator fun invoke(driver: SqlDriver): ProfileDatabase = ProfileDatabase::class.newInstance(driver)
        val Schema: SqlDriver.Schema get() = ProfileDatabase::class.schema
    }
}
