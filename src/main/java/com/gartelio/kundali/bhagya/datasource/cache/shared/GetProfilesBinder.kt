/*
 * Binds paging for the plain profile listing, with pageSize at position 1 and offset at position
 * 2.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class GetProfilesBinder(
  private val query: ProfileDbQueriesImpl.GetProfilesQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindLong(1, query.pageSize)
    bindLong(2, query.offset)
  }
}
