/*
 * Binds only paging for the brides query: pageSize goes to position 1 and offset to position 2.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class GetBridesBinder(
  private val query: ProfileDbQueriesImpl.GetBridesQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindLong(1, query.pageSize)
    bindLong(2, query.offset)
  }
}
