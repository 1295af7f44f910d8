/*
 * Binds the registration number from GetProfileByRegNoQuery as the lookup query's sole parameter,
 * at position 1.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.squareup.sqldelight.db.SqlPreparedStatement

private class GetProfileByRegNoBinder(
  private val query: ProfileDbQueriesImpl.GetProfileByRegNoQuery<*>
) : Function1<SqlPreparedStatement, Unit> {

  override fun invoke(statement: SqlPreparedStatement): Unit = with(statement) {
    bindString(1, query.reg_no)
  }
}
