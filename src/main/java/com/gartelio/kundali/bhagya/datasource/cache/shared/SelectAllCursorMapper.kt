/*
 * Converts one SqlDelight cursor row into an object by reading 34 columns in fixed order and
 * passing them to a FunctionN chosen by the caller.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * The result type is whatever the wrapped mapper returns. This class only decides how each column
 * is read.
 */
internal class SelectAllCursorMapper(private val mapper: FunctionN<Any>) : Function1<SqlCursor,
    Any> {
  /**
   * Column 4 is read as double and column 33 as long. Columns 22 to 24 compare to 1L, so only 1
   * yields true. Any NULL column throws at !!.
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
