/*
 * ProfileDatabaseImpl backs the ProfileDatabase interface with a SqlDriver, inheriting transaction
 * handling from TransacterImpl and exposing one query object built over this instance and the same
 * driver. The nested Schema object reports version 1, creates the single profile_Entity table, and
 * leaves migration empty.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.ProfileDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class ProfileDatabaseImpl constructor(
  driver: SqlDriver
) : TransacterImpl(
    driver = driver
  ), ProfileDatabase {
  /**
   * Created once at construction and kept for this database's lifetime, so every caller shares one
   * query object.
   */
  public override val profileDbQueries: ProfileDbQueriesImpl = ProfileDbQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    // Fixed at 1; raising it without adding steps to migrate would leave existing tables
    // unchanged.
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // trimMargin strips each line up to its leading pipe; a null identifier and 0 parameters run
      // it as a one-off unbound statement, and inserts omitting favourite, single or active get 0,
      // 1 and 1.
      driver.execute(null, """
          |CREATE TABLE  profile_Entity(
          |    reg_no TEXT NOT NULL PRIMARY KEY,
          |    first_name TEXT NOT NULL,
          |    last_name TEXT NOT NULL,
          |    dob TEXT NOT NULL,
          |    dob_timestamp REAL NOT NULL,
          |    age TEXT NOT NULL,
          |    sex TEXT NOT NULL,
          |    feet TEXT NOT NULL,
          |    inch TEXT NOT NULL,
          |    nakshatra TEXT NOT NULL,
          |    rashi TEXT NOT NULL,
          |    gotra TEXT NOT NULL,
          |    qualification TEXT NOT NULL,
          |    working TEXT NOT NULL,
          |    location TEXT NOT NULL,
          |    details TEXT NOT NULL,
          |    phone_number TEXT NOT NULL,
          |    mobile TEXT NOT NULL,
          |    contact TEXT NOT NULL,
          |    address TEXT NOT NULL,
          |    email TEXT NOT NULL,
          |    additional TEXT NOT NULL,
          |    favourite INTEGER NOT NULL DEFAULT 0,
          |    single INTEGER NOT NULL DEFAULT 1,
          |    active INTEGER NOT NULL DEFAULT 1,
          |    image TEXT NOT NULL,
          |    tob TEXT NOT NULL,
          |    pob TEXT NOT NULL,
          |    fb TEXT NOT NULL,
          |    insta TEXT NOT NULL,
          |    twitter TEXT NOT NULL,
          |    linkdn TEXT NOT NULL,
          |    extra TEXT NOT NULL,
          |    priority INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    // Empty, so calling it changes no table for any pair of versions.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
