/*
 * Binds one profile's 34 values to a SQLDelight prepared statement. The constructor captures every
 * field, and invoking the instance with a statement writes them to parameters 1 through 34 in
 * declaration order. It only binds values and never runs the statement.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Implements (SqlPreparedStatement) -> Unit so an instance can stand in for a binding lambda.
 * Every field is non-null, so no parameter is ever bound as SQL NULL.
 */
internal class InsertProfileBinder(
  private val reg_no: String,
  private val first_name: String,
  private val last_name: String,
  private val dob: String,
  private val dob_timestamp: Double,
  private val age: String,
  private val sex: String,
  private val feet: String,
  private val inch: String,
  private val nakshatra: String,
  private val rashi: String,
  private val gotra: String,
  private val qualification: String,
  private val working: String,
  private val location: String,
  private val details: String,
  private val phone_number: String,
  private val mobile: String,
  private val contact: String,
  private val address: String,
  private val email: String,
  private val additional: String,
  private val favourite: Boolean,
  private val single: Boolean,
  private val active: Boolean,
  private val image: String,
  private val tob: String,
  private val pob: String,
  private val fb: String,
  private val insta: String,
  private val twitter: String,
  private val linkdn: String,
  private val extra: String,
  private val priority: Long
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(execute: SqlPreparedStatement): Unit {
    execute.bindString(1, reg_no)
    execute.bindString(2, first_name)
    execute.bindString(3, last_name)
    execute.bindString(4, dob)
    // dob_timestamp is the only Double and is bound with bindDouble at position 5, which the
    // cursor mappers read back with getDouble(4).
    execute.bindDouble(5, dob_timestamp)
    execute.bindString(6, age)
    execute.bindString(7, sex)
    execute.bindString(8, feet)
    execute.bindString(9, inch)
    execute.bindString(10, nakshatra)
    execute.bindString(11, rashi)
    execute.bindString(12, gotra)
    execute.bindString(13, qualification)
    execute.bindString(14, working)
    execute.bindString(15, location)
    execute.bindString(16, details)
    execute.bindString(17, phone_number)
    execute.bindString(18, mobile)
    execute.bindString(19, contact)
    execute.bindString(20, address)
    execute.bindString(21, email)
    execute.bindString(22, additional)
    // Booleans are stored as integers, 1L for true and 0L for false. The cursor mappers turn them
    // back into true only when the stored value equals 1L.
    execute.bindLong(23, if (favourite) 1L else 0L)
    execute.bindLong(24, if (single) 1L else 0L)
    execute.bindLong(25, if (active) 1L else 0L)
    execute.bindString(26, image)
    execute.bindString(27, tob)
    execute.bindString(28, pob)
    execute.bindString(29, fb)
    execute.bindString(30, insta)
    execute.bindString(31, twitter)
    execute.bindString(32, linkdn)
    execute.bindString(33, extra)
    // Parameter positions count from 1, unlike the 0-based cursor columns, so priority at
    // parameter 34 is read back from column 33.
    execute.bindLong(34, priority)
  }
}
