/*
 * Binds the grooms query's two paging values, pageSize first and offset second, onto the prepared
 * statement.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class GetGroomsBinder(
  private val query: ProfileDbQueriesImpl.GetGroomsQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindLong(1, query.pageSize)
    bindLong(2, query.offset)
  }
}
