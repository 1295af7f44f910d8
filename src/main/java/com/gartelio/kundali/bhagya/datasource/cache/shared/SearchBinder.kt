/*
 * Binds the seventeen parameters of a broad profile search: text fields for identity, contact and
 * registration number, then sex and the single flag, then age and height bounds, and paging last.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class SearchBinder(
  private val query: ProfileDbQueriesImpl.SearchQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindString(1, query.firstName)
    bindString(2, query.lastName)
    bindString(3, query.location)
    bindString(4, query.email)
    bindString(5, query.phoneNumber)
    bindString(6, query.mobile)
    bindString(7, query.regNo)
    bindString(8, query.sex)
    bindLong(9, query.single)
    bindString(10, query.fromAge)
    bindString(11, query.toAge)
    bindString(12, query.fromFeet)
    // Height binds as fromFeet, fromInch, toFeet, toInch, keeping each bound's feet and inch
    // adjacent; the SQL placeholders must follow that grouping.
    bindString(13, query.fromInch)
    bindString(14, query.toFeet)
    bindString(15, query.toInch)
    bindLong(16, query.pageSize)
    bindLong(17, query.offset)
  }
}
