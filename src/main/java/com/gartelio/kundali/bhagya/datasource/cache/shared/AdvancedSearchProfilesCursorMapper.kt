/*
 * Turns the current SqlCursor row into a caller-chosen type T. It reads 34 columns by position and
 * passes them, in order, to the mapper lambda. Column positions must match the query's select
 * list. Every read is forced non-null, so a NULL in any column throws. The result is typed Any, so
 * callers cast it back to T.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlCursor

private class AdvancedSearchProfilesCursorMapper<T : Any>(
  private val mapper: (
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) -> T
) : Function1<SqlCursor, Any> {

  /**
   * Column 4 is read as a double and column 33 as a long; every other column is read as a string
   * except 22–24. Those three are stored as integers and become true only when exactly 1, so 0 and
   * 2 both give false.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getDouble(4)!!,
    cursor.getString(5)!!,
    cursor.getString(6)!!,
    cursor.getString(7)!!,
    cursor.getString(8)!!,
    cursor.getString(9)!!,
    cursor.getString(10)!!,
    cursor.getString(11)!!,
    cursor.getString(12)!!,
    cursor.getString(13)!!,
    cursor.getString(14)!!,
    cursor.getString(15)!!,
    cursor.getString(16)!!,
    cursor.getString(17)!!,
    cursor.getString(18)!!,
    cursor.getString(19)!!,
    cursor.getString(20)!!,
    cursor.getString(21)!!,
    cursor.getLong(22)!! == 1L,
    cursor.getLong(23)!! == 1L,
    cursor.getLong(24)!! == 1L,
    cursor.getString(25)!!,
    cursor.getString(26)!!,
    cursor.getString(27)!!,
    cursor.getString(28)!!,
    cursor.getString(29)!!,
    cursor.getString(30)!!,
    cursor.getString(31)!!,
    cursor.getString(32)!!,
    cursor.getLong(33)!!
  )
}
