/*
 * Binds a basic search's first name, last name and location, then page size and offset, onto a
 * prepared statement in the 1-based order of the SQL placeholders.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class BasicSearchProfilesBinder(
  private val query: ProfileDbQueriesImpl.BasicSearchProfilesQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindString(1, query.firstName)
    bindString(2, query.lastName)
    bindString(3, query.basicLocation)
    bindLong(4, query.pageSize)
    bindLong(5, query.offset)
  }
}
