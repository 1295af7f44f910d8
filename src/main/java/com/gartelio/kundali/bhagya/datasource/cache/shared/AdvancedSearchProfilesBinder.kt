/*
 * Copies the advanced-search filters from an AdvancedSearchProfilesQuery onto a prepared statement
 * when invoked, using 1-based indexes that must match the SQL placeholder order.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class AdvancedSearchProfilesBinder(
  private val query: ProfileDbQueriesImpl.AdvancedSearchProfilesQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindString(1, query.sex)
    bindLong(2, query.single)
    bindString(3, query.fromAge)
    bindString(4, query.toAge)
    // This binder's height order is fromFeet, toFeet, fromInch, toInch, which differs from
    // SearchBinder. The bounds bind as text rather than numbers.
    bindString(5, query.fromFeet)
    bindString(6, query.toFeet)
    bindString(7, query.fromInch)
    bindString(8, query.toInch)
    bindString(9, query.advancedLocation)
    bindLong(10, query.pageSize)
    bindLong(11, query.offset)
  }
}
