/*
 * Binds one free-text term to two placeholders, then paging; the same query.query value fills
 * positions 1 and 2.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class SearchProfilesBinder(
  private val query: ProfileDbQueriesImpl.SearchProfilesQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindString(1, query.query)
    bindString(2, query.query)
    bindLong(3, query.pageSize)
    bindLong(4, query.offset)
  }
}
