/*
 * Extension members on the ProfileDatabase class reference return the fixed schema object and
 * build a ProfileDatabaseImpl over a given SqlDriver.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.ProfileDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public val KClass<ProfileDatabase>.schema: SqlDriver.Schema
  get() = ProfileDatabaseImpl.Schema

public fun KClass<ProfileDatabase>.newInstance(driver: SqlDriver):
    ProfileDatabase = ProfileDatabaseImpl(driver)
