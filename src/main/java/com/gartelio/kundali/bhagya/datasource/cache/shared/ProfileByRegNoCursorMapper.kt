/*
 * Turns the current cursor row into a value by reading columns 0 to 33 and passing them, in order,
 * to a 34-argument FunctionN such as ProfileByRegNoRowMapper. Column 4 is read as a Double, column
 * 33 as a Long, columns 22 to 24 become Booleans and the rest are Strings.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

internal class ProfileByRegNoCursorMapper(
  private val mapper: FunctionN<Any>
) : (SqlCursor) -> Any {
  /**
   * Each read is followed by !!, so a NULL in any column throws NullPointerException. A boolean
   * column is true only when it holds exactly 1, so a stored 2 reads as false.
   */
  public override fun invoke(cursor: SqlCursor): Any = mapper(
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
