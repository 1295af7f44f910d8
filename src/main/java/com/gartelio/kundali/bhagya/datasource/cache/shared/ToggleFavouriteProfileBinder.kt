/*
 * Binds one registration number to the first parameter of a prepared statement; it is handed to a
 * query as its binding callback.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

import kotlin.jvm.internal.Lambda

private class ToggleFavouriteProfileBinder(
    private val regNo: String
) : Lambda<Unit>(1), Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, regNo)
  }
}
