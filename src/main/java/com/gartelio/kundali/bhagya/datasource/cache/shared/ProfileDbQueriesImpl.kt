/*
 * Runs the profile table's SQL through a SqlDriver and turns each result row into either a value
 * built by a caller-supplied mapper or a Profile_Entity. Every read comes in two forms: a generic
 * one whose mapper takes 34 values read from the cursor by column position, and a convenience one
 * that passes a mapper building Profile_Entity. Reads with arguments build an inner Query subclass
 * that keeps those arguments and binds them again on each execute, while plain reads use the
 * library's Query factory with fixed SQL. A live query joins the listener list named after its
 * statement, and both writes, insertProfile and toggleFavouriteProfile, notify all eleven lists so
 * observers re-read after any change. Every read except selectAll keeps only rows with active = 1.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.ProfileDbQueries
import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Implements ProfileDbQueries over a single SqlDriver; TransacterImpl provides transaction support
 * and the notifyQueries call used by the two writes. The database reference is used only to reach
 * the listener lists when a write notifies them.
 */
internal class ProfileDbQueriesImpl(
  private val database: ProfileDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ProfileDbQueries {
  /**
   * Listener list for selectAll queries. A Query adds itself here when it gets its first listener
   * and leaves when its last listener is removed, and notifyQueries walks the list to tell each
   * one its data changed. The copy-on-write list lets a notification iterate a snapshot while
   * listeners come and go on other threads.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for searchProfiles; each SearchProfilesQuery hands it to its Query superclass,
   * and both writes include it in their notifications.
   */
  internal val searchProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getProfiles, filled through GetProfilesQuery instances and notified by both
   * writes.
   */
  internal val getProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getAllProfiles, passed straight to the Query factory in getAllProfiles.
   */
  internal val getAllProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getGrooms; GetGroomsQuery registers here.
   */
  internal val getGrooms: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getBrides; GetBridesQuery registers here.
   */
  internal val getBrides: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getProfileByRegNo; every lookup query shares this one list whatever reg_no
   * it holds, so any write wakes all of them.
   */
  internal val getProfileByRegNo: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for getFavouriteProfiles, the list a favourite toggle matters most to, though
   * both writes notify it along with every other list.
   */
  internal val getFavouriteProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for basicSearchProfiles, filled through BasicSearchProfilesQuery.
   */
  internal val basicSearchProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for advancedSearchProfiles, filled through AdvancedSearchProfilesQuery.
   */
  internal val advancedSearchProfiles: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listener list for the widest filter, search, filled through SearchQuery.
   */
  internal val search: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads every row, inactive ones included, in whatever order SQLite returns since the SQL has no
   * ORDER BY. The cursor lambda maps columns by position 0 to 33, so it relies on SELECT *
   * returning the table's columns in exactly that order; a reordered table would shift values into
   * the wrong mapper arguments. Each !! throws if a column holds NULL. The three boolean columns
   * read true only when the stored integer is exactly 1, so a stored 0 or 2 both read as false.
   */
  override fun <T : Any> selectAll(mapper: (
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) -> T): Query<T> = Query(-1030131188, selectAll, driver, "ProfileDb.sq", "selectAll", """
  |SELECT *
  |FROM profile_Entity
  """.trimMargin()) { cursor ->
    mapper(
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

  /**
   * Wraps the generic selectAll with a mapper that copies the 34 values into Profile_Entity. The
   * lambda's parameters are matched by position, not by name, so they must stay in the same order
   * as the entity's constructor.
   */
  override fun selectAll(): Query<Profile_Entity> = selectAll { reg_no, first_name, last_name,
      dob, dob_timestamp, age, sex, feet, inch, nakshatra, rashi, gotra, qualification, working,
      location, details, phone_number, mobile, contact, address, email, additional, favourite,
      single, active, image, tob, pob, fb, insta, twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Builds a SearchProfilesQuery holding the search text and paging values; no SQL runs until the
   * returned query is executed. Rows are mapped by position exactly as in selectAll.
   */
  override fun <T : Any> searchProfiles(
    query: String,
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = SearchProfilesQuery(query, pageSize, offset) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of searchProfiles; the three arguments pass through unchanged.
   */
  override fun searchProfiles(
    query: String,
    pageSize: Long,
    offset: Long
  ): Query<Profile_Entity> = searchProfiles(query, pageSize, offset) { reg_no, first_name,
      last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra, rashi, gotra, qualification,
      working, location, details, phone_number, mobile, contact, address, email, additional,
      favourite, single, active, image, tob, pob, fb, insta, twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Paged read of active rows. The caller gives the offset in rows, not pages: with pageSize 20
   * the third page needs offset 40 and returns ordered rows 41 to 60. An offset past the end gives
   * an empty result.
   */
  override fun <T : Any> getProfiles(
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = GetProfilesQuery(pageSize, offset) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of getProfiles. Each call creates a fresh query object, which joins the
   * getProfiles list only once someone listens to it.
   */
  override fun getProfiles(pageSize: Long, offset: Long): Query<Profile_Entity> = getProfiles(
      pageSize, offset) { reg_no, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch,
      nakshatra, rashi, gotra, qualification, working, location, details, phone_number, mobile,
      contact, address, email, additional, favourite, single, active, image, tob, pob, fb, insta,
      twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Returns every active row at once, without paging, largest dob_timestamp first; equal
   * timestamps fall back to higher priority first. For example timestamps 200 and 100 come out 200
   * then 100, and two rows at 200 with priorities 3 and 7 come out 7 then 3.
   */
  override fun <T : Any> getAllProfiles(mapper: (
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) -> T): Query<T> = Query(-1679010610, getAllProfiles, driver, "ProfileDb.sq", "getAllProfiles", """
  |SELECT * FROM profile_Entity
  |WHERE active = 1
  |ORDER BY dob_timestamp DESC, priority DESC
  """.trimMargin()) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of getAllProfiles.
   */
  override fun getAllProfiles(): Query<Profile_Entity> = getAllProfiles { reg_no, first_name,
      last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra, rashi, gotra, qualification,
      working, location, details, phone_number, mobile, contact, address, email, additional,
      favourite, single, active, image, tob, pob, fb, insta, twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Paged read of active rows whose sex column holds M, with the same ordering and LIMIT and
   * OFFSET handling as getProfiles; the SQL lives in GetGroomsQuery.
   */
  override fun <T : Any> getGrooms(
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = GetGroomsQuery(pageSize, offset) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of getGrooms; paging arguments pass through unchanged.
   */
  override fun getGrooms(pageSize: Long, offset: Long): Query<Profile_Entity> = getGrooms(pageSize,
      offset) { reg_no, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra,
      rashi, gotra, qualification, working, location, details, phone_number, mobile, contact,
      address, email, additional, favourite, single, active, image, tob, pob, fb, insta,
      twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Paged read of active rows whose sex column holds F, ordered like getGrooms; the SQL lives in
   * GetBridesQuery.
   */
  override fun <T : Any> getBrides(
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = GetBridesQuery(pageSize, offset) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of getBrides.
   */
  override fun getBrides(pageSize: Long, offset: Long): Query<Profile_Entity> = getBrides(pageSize,
      offset) { reg_no, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra,
      rashi, gotra, qualification, working, location, details, phone_number, mobile, contact,
      address, email, additional, favourite, single, active, image, tob, pob, fb, insta,
      twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Looks up one registration number among active rows only, so an inactive profile yields an
   * empty result instead of its row. The match is exact equality, unlike the LIKE-based searches
   * further down.
   */
  override fun <T : Any> getProfileByRegNo(reg_no: String, mapper: (
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) -> T): Query<T> = GetProfileByRegNoQuery(reg_no) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of the lookup by registration number.
   */
  override fun getProfileByRegNo(reg_no: String): Query<Profile_Entity> = getProfileByRegNo(reg_no) {
      // The row value is named reg_no_ so it does not shadow the reg_no argument of the enclosing
      // function; since the WHERE clause demands equality, both hold the same string for any row
      // returned.
      reg_no_, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra, rashi,
      gotra, qualification, working, location, details, phone_number, mobile, contact, address,
      email, additional, favourite, single, active, image, tob, pob, fb, insta, twitter, linkdn,
      extra, priority ->
    Profile_Entity(
      reg_no_,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Active rows whose favourite column is 1, with no paging and no ORDER BY, so their order is
   * whatever SQLite yields. toggleFavouriteProfile changes the column this filters on.
   */
  override fun <T : Any> getFavouriteProfiles(mapper: (
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) -> T): Query<T> = Query(-242610794, getFavouriteProfiles, driver, "ProfileDb.sq", "getFavouriteProfiles", """
  |SELECT * FROM profile_Entity
  |WHERE favourite = 1 AND active = 1
  """.trimMargin()) { cursor ->
    mapper(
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

  /**
   * Profile_Entity form of getFavouriteProfiles.
   */
  override fun getFavouriteProfiles(): Query<Profile_Entity> = getFavouriteProfiles { reg_no,
      first_name, last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra, rashi, gotra,
      qualification, working, location, details, phone_number, mobile, contact, address, email,
      additional, favourite, single, active, image, tob, pob, fb, insta, twitter, linkdn, extra,
      priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * firstName and lastName are non-null and always filter; an empty string turns the pattern into
   * '%%', which matches any non-null value. basicLocation may be null, which switches the location
   * filter off, as traced in BasicSearchProfilesQuery.
   */
  override fun <T : Any> basicSearchProfiles(
    firstName: String,
    lastName: String,
    basicLocation: String?,
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = BasicSearchProfilesQuery(firstName, lastName, basicLocation, pageSize, offset) {
      // This lambda becomes the Query's mapper and runs once per row each time the query executes.
      cursor ->
    mapper(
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

  /**
   * Profile_Entity form of basicSearchProfiles; all five arguments pass through unchanged.
   */
  override fun basicSearchProfiles(
    firstName: String,
    lastName: String,
    basicLocation: String?,
    pageSize: Long,
    offset: Long
  ): Query<Profile_Entity> = basicSearchProfiles(firstName, lastName, basicLocation, pageSize,
      offset) { reg_no, first_name, last_name, dob, dob_timestamp, age, sex, feet, inch, nakshatra,
      rashi, gotra, qualification, working, location, details, phone_number, mobile, contact,
      address, email, additional, favourite, single, active, image, tob, pob, fb, insta,
      twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Every filter argument is nullable and a null one leaves its column unfiltered, while pageSize
   * and offset are required. single is a Long, so callers pass 1 or 0 to match how insertProfile
   * stores the flag.
   */
  override fun <T : Any> advancedSearchProfiles(
    sex: String?,
    single: Long?,
    fromAge: String?,
    toAge: String?,
    fromFeet: String?,
    toFeet: String?,
    fromInch: String?,
    toInch: String?,
    advancedLocation: String?,
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = AdvancedSearchProfilesQuery(sex, single, fromAge, toAge, fromFeet, toFeet, fromInch,
      toInch, advancedLocation, pageSize, offset) { cursor ->
    mapper(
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

  /**
   * sex_ and single_ hold the row's values. They keep the entity from picking up the nullable
   * filter arguments of the same names.
   */
  override fun advancedSearchProfiles(
    sex: String?,
    single: Long?,
    fromAge: String?,
    toAge: String?,
    fromFeet: String?,
    toFeet: String?,
    fromInch: String?,
    toInch: String?,
    advancedLocation: String?,
    pageSize: Long,
    offset: Long
  ): Query<Profile_Entity> = advancedSearchProfiles(sex, single, fromAge, toAge, fromFeet, toFeet,
      fromInch, toInch, advancedLocation, pageSize, offset) { reg_no, first_name, last_name, dob,
      dob_timestamp, age, sex_, feet, inch, nakshatra, rashi, gotra, qualification, working,
      location, details, phone_number, mobile, contact, address, email, additional, favourite,
      single_, active, image, tob, pob, fb, insta, twitter, linkdn, extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex_,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location,
      details,
      phone_number,
      mobile,
      contact,
      address,
      email,
      additional,
      favourite,
      single_,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * The widest filter: seven text arguments match as substrings, sex and single match exactly, and
   * age and height are ranges; any null argument leaves its column unfiltered. Results are ordered
   * by dob_timestamp alone, so rows with equal timestamps have no set order, unlike the other
   * paged reads that break ties by priority.
   */
  override fun <T : Any> search(
    firstName: String?,
    lastName: String?,
    location: String?,
    email: String?,
    phoneNumber: String?,
    mobile: String?,
    regNo: String?,
    sex: String?,
    single: Long?,
    fromAge: String?,
    toAge: String?,
    fromFeet: String?,
    fromInch: String?,
    toFeet: String?,
    toInch: String?,
    pageSize: Long,
    offset: Long,
    mapper: (
      reg_no: String,
      first_name: String,
      last_name: String,
      dob: String,
      dob_timestamp: Double,
      age: String,
      sex: String,
      feet: String,
      inch: String,
      nakshatra: String,
      rashi: String,
      gotra: String,
      qualification: String,
      working: String,
      location: String,
      details: String,
      phone_number: String,
      mobile: String,
      contact: String,
      address: String,
      email: String,
      additional: String,
      favourite: Boolean,
      single: Boolean,
      active: Boolean,
      image: String,
      tob: String,
      pob: String,
      fb: String,
      insta: String,
      twitter: String,
      linkdn: String,
      extra: String,
      priority: Long
    ) -> T
  ): Query<T> = SearchQuery(firstName, lastName, location, email, phoneNumber, mobile, regNo, sex,
      single, fromAge, toAge, fromFeet, fromInch, toFeet, toInch, pageSize, offset) { cursor ->
    mapper(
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

  /**
   * Passes every filter and paging argument through unchanged to the generic search and builds
   * Profile_Entity from each row.
   */
  override fun search(
    firstName: String?,
    lastName: String?,
    location: String?,
    email: String?,
    phoneNumber: String?,
    mobile: String?,
    regNo: String?,
    sex: String?,
    single: Long?,
    fromAge: String?,
    toAge: String?,
    fromFeet: String?,
    fromInch: String?,
    toFeet: String?,
    toInch: String?,
    pageSize: Long,
    offset: Long
  ): Query<Profile_Entity> = search(firstName, lastName, location, email, phoneNumber, mobile,
      regNo, sex, single, fromAge, toAge, fromFeet, fromInch, toFeet, toInch, pageSize, offset) {
      // location_, phone_number_, mobile_, email_, sex_ and single_ are row values. The suffix
      // keeps them apart from the nullable search arguments of the same names, so the entity
      // always gets what is stored.
      reg_no, first_name, last_name, dob, dob_timestamp, age, sex_, feet, inch, nakshatra, rashi,
      gotra, qualification, working, location_, details, phone_number_, mobile_, contact, address,
      email_, additional, favourite, single_, active, image, tob, pob, fb, insta, twitter, linkdn,
      extra, priority ->
    Profile_Entity(
      reg_no,
      first_name,
      last_name,
      dob,
      dob_timestamp,
      age,
      sex_,
      feet,
      inch,
      nakshatra,
      rashi,
      gotra,
      qualification,
      working,
      location_,
      details,
      phone_number_,
      mobile_,
      contact,
      address,
      email_,
      additional,
      favourite,
      single_,
      active,
      image,
      tob,
      pob,
      fb,
      insta,
      twitter,
      linkdn,
      extra,
      priority
    )
  }

  /**
   * Writes one complete row with every column supplied. Under INSERT OR REPLACE, if the new row
   * conflicts with a unique or primary key, SQLite deletes the existing row and inserts this one,
   * so all its columns, favourite included, take the new values instead of the insert failing.
   */
  override fun insertProfile(
    reg_no: String,
    first_name: String,
    last_name: String,
    dob: String,
    dob_timestamp: Double,
    age: String,
    sex: String,
    feet: String,
    inch: String,
    nakshatra: String,
    rashi: String,
    gotra: String,
    qualification: String,
    working: String,
    location: String,
    details: String,
    phone_number: String,
    mobile: String,
    contact: String,
    address: String,
    email: String,
    additional: String,
    favourite: Boolean,
    single: Boolean,
    active: Boolean,
    image: String,
    tob: String,
    pob: String,
    fb: String,
    insta: String,
    twitter: String,
    linkdn: String,
    extra: String,
    priority: Long
  ) {
    // The identifier is shared with the notifyQueries call below, and the 34 is the bind parameter
    // count, which must equal the placeholders in VALUES.
    driver.execute(-273528777, """
        |INSERT OR REPLACE
        |INTO profile_Entity (
        |    reg_no,
        |    first_name,
        |    last_name,
        |    dob,
        |    dob_timestamp,
        |    age,
        |    sex,
        |    feet,
        |    inch,
        |    nakshatra,
        |    rashi,
        |    gotra,
        |    qualification,
        |    working,
        |    location,
        |    details,
        |    phone_number,
        |    mobile,
        |    contact,
        |    address,
        |    email,
        |    additional,
        |    favourite,
        |    single,
        |    active,
        |    image,
        |    tob,
        |    pob,
        |    fb,
        |    insta,
        |    twitter,
        |    linkdn,
        |    extra,
        |    priority
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 34) {
          // Bind indexes are one-based and follow the column list in the INSERT. Moving a column
          // in the list without moving its bind stores values in the wrong columns.
          bindString(1, reg_no)
          bindString(2, first_name)
          bindString(3, last_name)
          bindString(4, dob)
          // dob_timestamp is bound as a double; it is the first sort key of every ordered read.
          bindDouble(5, dob_timestamp)
          bindString(6, age)
          bindString(7, sex)
          bindString(8, feet)
          bindString(9, inch)
          bindString(10, nakshatra)
          bindString(11, rashi)
          bindString(12, gotra)
          bindString(13, qualification)
          bindString(14, working)
          bindString(15, location)
          bindString(16, details)
          bindString(17, phone_number)
          bindString(18, mobile)
          bindString(19, contact)
          bindString(20, address)
          bindString(21, email)
          bindString(22, additional)
          // Booleans are stored as 1 or 0, and the mappers read them back with == 1L, so true and
          // false survive a round trip.
          bindLong(23, if (favourite) 1L else 0L)
          bindLong(24, if (single) 1L else 0L)
          bindLong(25, if (active) 1L else 0L)
          bindString(26, image)
          bindString(27, tob)
          bindString(28, pob)
          bindString(29, fb)
          bindString(30, insta)
          bindString(31, twitter)
          bindString(32, linkdn)
          bindString(33, extra)
          // priority is the last of the 34 binds and the tie-breaking sort key in most paged
          // reads.
          bindLong(34, priority)
        }
    // Refresh every query that reads profile_Entity.
    notifyQueries(-273528777, {database.profileDbQueries.getAllProfiles +
        database.profileDbQueries.getProfiles + database.profileDbQueries.selectAll +
        database.profileDbQueries.getFavouriteProfiles +
        database.profileDbQueries.getProfileByRegNo +
        database.profileDbQueries.basicSearchProfiles + database.profileDbQueries.searchProfiles +
        database.profileDbQueries.getBrides + database.profileDbQueries.getGrooms +
        database.profileDbQueries.advancedSearchProfiles + database.profileDbQueries.search})
  }

  /**
   * Flips the favourite flag of the row with this exact reg_no: 1 becomes 0, and 0 or any other
   * value becomes 1. The active flag is not checked, so inactive rows flip too. An unknown reg_no
   * updates no rows, yet the notification below still fires.
   */
  override fun toggleFavouriteProfile(reg_no: String) {
    driver.execute(-373668723, """
        |UPDATE profile_Entity
        |SET favourite = CASE favourite WHEN 1 THEN 0 ELSE 1 END
        |WHERE reg_no = ?
        """.trimMargin(), 1) {
          bindString(1, reg_no)
        }
    // Notifies the same eleven lists as insertProfile even though only favourite changed, so every
    // open profile query re-runs, not only the favourites list. The lambda is evaluated when
    // notifying, so it sees whichever queries are registered at that moment, and inside a
    // transaction the library holds the notification until the transaction ends.
    notifyQueries(-373668723, {database.profileDbQueries.getAllProfiles +
        database.profileDbQueries.getProfiles + database.profileDbQueries.selectAll +
        database.profileDbQueries.getFavouriteProfiles +
        database.profileDbQueries.getProfileByRegNo +
        database.profileDbQueries.basicSearchProfiles + database.profileDbQueries.searchProfiles +
        database.profileDbQueries.getBrides + database.profileDbQueries.getGrooms +
        database.profileDbQueries.advancedSearchProfiles + database.profileDbQueries.search})
  }

  /**
   * Keeps its arguments as properties so every execute binds the same values again, which is what
   * happens when a listener re-runs it after a notification. Being an inner class, it reaches the
   * outer driver and the searchProfiles listener list.
   */
  inner class SearchProfilesQuery<out T : Any>(
    val query: String,
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(searchProfiles, mapper) {
    /**
     * Active rows whose reg_no or first_name contains the text. LIKE treats % and _ in the text as
     * wildcards and ignores case for ASCII letters, so 'ra' also matches 'Ravi'. An empty text
     * matches every active row.
     */
    override fun execute(): SqlCursor = driver.executeQuery(943850251, """
    |SELECT * FROM profile_Entity
    |WHERE active = 1 AND (
    |reg_no LIKE ('%' || ? || '%')
    |OR
    |first_name LIKE ('%' || ? || '%')
    |)
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 4) {
      // The same text is bound twice because the SQL has one placeholder for each of the two
      // columns it searches.
      bindString(1, query)
      bindString(2, query)
      // LIMIT caps the row count and OFFSET skips that many ordered rows first: pageSize 10 with
      // offset 30 returns rows 31 to 40.
      bindLong(3, pageSize)
      bindLong(4, offset)
    }

    /**
     * Label printed for this query, pairing the source file with the statement name.
     */
    override fun toString(): String = "ProfileDb.sq:searchProfiles"
  }

  /**
   * Argument holder for getProfiles; only the paging values differ between instances.
   */
  inner class GetProfilesQuery<out T : Any>(
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getProfiles, mapper) {
    /**
     * Same filter and ordering as getAllProfiles, cut down to one page.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1225467225, """
    |SELECT * FROM profile_Entity
    |WHERE active = 1
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 2) {
      // Bound in placeholder order, LIMIT value first and OFFSET value second.
      bindLong(1, pageSize)
      bindLong(2, offset)
    }

    override fun toString(): String = "ProfileDb.sq:getProfiles"
  }

  /**
   * Mirrors GetProfilesQuery with a fixed sex filter and registers in the getGrooms list.
   */
  inner class GetGroomsQuery<out T : Any>(
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getGrooms, mapper) {
    /**
     * The value M is written into the SQL itself, so only the two paging values are bound.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1144421614, """
    |SELECT * FROM profile_Entity
    |WHERE sex = "M" AND active = 1
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 2) {
      bindLong(1, pageSize)
      bindLong(2, offset)
    }

    override fun toString(): String = "ProfileDb.sq:getGrooms"
  }

  /**
   * Mirrors GetGroomsQuery with the value F and registers in the getBrides list.
   */
  inner class GetBridesQuery<out T : Any>(
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getBrides, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1001086294, """
    |SELECT * FROM profile_Entity
    |WHERE sex = "F" AND active = 1
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 2) {
      bindLong(1, pageSize)
      bindLong(2, offset)
    }

    override fun toString(): String = "ProfileDb.sq:getBrides"
  }

  /**
   * Holds the lookup key, used only as the single bind value.
   */
  inner class GetProfileByRegNoQuery<out T : Any>(
    val reg_no: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getProfileByRegNo, mapper) {
    /**
     * There is no LIMIT, so the result holds every active row with that reg_no; if two active rows
     * ever shared one, the library's single-row reads would raise an error rather than pick one.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-206173582, """
    |SELECT * FROM profile_Entity
    |WHERE reg_no = ? AND active = 1
    """.trimMargin(), 1) {
      bindString(1, reg_no)
    }

    override fun toString(): String = "ProfileDb.sq:getProfileByRegNo"
  }

  /**
   * Five binds: two name fragments, an optional location fragment and the paging pair.
   */
  inner class BasicSearchProfilesQuery<out T : Any>(
    val firstName: String,
    val lastName: String,
    val basicLocation: String?,
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(basicSearchProfiles, mapper) {
    /**
     * When basicLocation is null, IFNULL substitutes the row's own location, so the test becomes
     * location LIKE '%' || location || '%', which any non-null location satisfies. With 'pur' it
     * becomes location LIKE '%pur%'. The name filters have no such fallback because their
     * arguments are non-null.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-69156921, """
    |SELECT * FROM profile_Entity
    |WHERE
    |active = 1
    |AND
    |first_name LIKE ('%' || ? || '%')
    |AND
    |last_name LIKE ('%' || ? || '%')
    |AND
    |location LIKE ('%' || IFNULL(?,location) || '%')
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 5) {
      bindString(1, firstName)
      bindString(2, lastName)
      // A null basicLocation binds SQL NULL, which is what triggers the IFNULL fallback in the
      // location condition.
      bindString(3, basicLocation)
      bindLong(4, pageSize)
      bindLong(5, offset)
    }

    override fun toString(): String = "ProfileDb.sq:basicSearchProfiles"
  }

  /**
   * Nine optional filters plus paging; each absent filter is kept as null and bound as SQL NULL.
   */
  inner class AdvancedSearchProfilesQuery<out T : Any>(
    val sex: String?,
    val single: Long?,
    val fromAge: String?,
    val toAge: String?,
    val fromFeet: String?,
    val toFeet: String?,
    val fromInch: String?,
    val toInch: String?,
    val advancedLocation: String?,
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(advancedSearchProfiles, mapper) {
    /**
     * Each condition compares a column with IFNULL(?, column), so a null argument turns it into
     * column = column or column BETWEEN column AND column, true for any non-null value. A
     * one-sided range still works: fromAge '25' with toAge null gives age BETWEEN '25' AND age,
     * which means age >= '25'. Feet and inch are ranged separately, each inside its own bounds.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1812196045, """
    |SELECT * FROM profile_Entity
    |WHERE
    |active = 1
    |AND
    |sex = IFNULL(?,sex)
    |AND
    |single = IFNULL(?,single)
    |AND
    |age BETWEEN IFNULL(?,age) AND IFNULL(?,age)
    |AND
    |feet BETWEEN IFNULL(?,feet) AND IFNULL(?,feet)
    |AND
    |inch BETWEEN IFNULL(?,inch) AND IFNULL(?,inch)
    |AND
    |location LIKE ('%' || IFNULL(?,location) || '%')
    |ORDER BY dob_timestamp DESC, priority DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 11) {
      // Placeholders are bound in SQL order. Age, feet and inch each take a lower bound and then
      // an upper bound, which ends at index 11. This matches the 11 passed to executeQuery.
      bindString(1, sex)
      // single is bound as a Long, so a filter of 1 matches the 1 insertProfile writes for true.
      bindLong(2, single)
      bindString(3, fromAge)
      bindString(4, toAge)
      bindString(5, fromFeet)
      bindString(6, toFeet)
      bindString(7, fromInch)
      bindString(8, toInch)
      bindString(9, advancedLocation)
      bindLong(10, pageSize)
      bindLong(11, offset)
    }

    override fun toString(): String = "ProfileDb.sq:advancedSearchProfiles"
  }

  /**
   * Seventeen binds: seven substring filters, sex, single, two age bounds, four height parts and
   * paging. The property order already matches the bind order, with the height parts in from-feet,
   * from-inch, to-feet, to-inch order.
   */
  inner class SearchQuery<out T : Any>(
    val firstName: String?,
    val lastName: String?,
    val location: String?,
    val email: String?,
    val phoneNumber: String?,
    val mobile: String?,
    val regNo: String?,
    val sex: String?,
    val single: Long?,
    val fromAge: String?,
    val toAge: String?,
    val fromFeet: String?,
    val fromInch: String?,
    val toFeet: String?,
    val toInch: String?,
    val pageSize: Long,
    val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(search, mapper) {
    /**
     * Height is compared as one string made by joining feet and inch, and || always yields text,
     * so the comparison goes character by character. With fromFeet 5, fromInch 0, toFeet 6 and
     * toInch 0 the range is '50' to '60'; a row of 5 feet 11 inches gives '511', which falls
     * inside because '50' < '511' < '60'. A null part falls back to the row's own value, so a null
     * fromInch makes the lower bound fromFeet followed by the row's inch.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1990493185, """
    |SELECT * FROM profile_Entity
    |WHERE
    |active = 1
    |AND
    |first_name LIKE ('%' || IFNULL(?,first_name) || '%')
    |AND
    |last_name LIKE ('%' || IFNULL(?, last_name) || '%')
    |AND
    |location LIKE ('%' || IFNULL(?,location) || '%')
    |AND
    |email LIKE ('%' || IFNULL(?,email) || '%')
    |AND
    |phone_number LIKE ('%' || IFNULL(?,phone_number) || '%')
    |AND
    |mobile LIKE ('%' || IFNULL(?,mobile) || '%')
    |AND
    |reg_no LIKE ('%' || IFNULL(?,reg_no) || '%')
    |AND
    |sex = IFNULL(?,sex)
    |AND
    |single = IFNULL(?,single)
    |AND
    |age BETWEEN IFNULL(?,age) AND IFNULL(?,age)
    |AND
    |(feet||inch) BETWEEN (IFNULL(?,feet)||IFNULL(?,inch)) AND (IFNULL(?,feet)||IFNULL(?,inch))
    |ORDER BY dob_timestamp DESC
    |LIMIT ?
    |OFFSET ?
    """.trimMargin(), 17) {
      // Bind order must follow the placeholder order in the SQL above, not the parameter order
      // used elsewhere. The height bounds here go fromFeet, fromInch, toFeet, toInch, while
      // advancedSearchProfiles binds fromFeet, toFeet, fromInch, toInch. Indexes run from 1 to 17,
      // matching the 17 passed to executeQuery.
      bindString(1, firstName)
      bindString(2, lastName)
      bindString(3, location)
      bindString(4, email)
      bindString(5, phoneNumber)
      bindString(6, mobile)
      bindString(7, regNo)
      bindString(8, sex)
      // single is bound as a Long to match the 1 or 0 stored by insertProfile; null leaves the
      // flag unfiltered.
      bindLong(9, single)
      bindString(10, fromAge)
      bindString(11, toAge)
      // Binds 12 to 15 fill the two joined height bounds: 12 and 13 form the lower bound, 14 and
      // 15 the upper.
      bindString(12, fromFeet)
      bindString(13, fromInch)
      bindString(14, toFeet)
      bindString(15, toInch)
      // Paging values are bound last because LIMIT and OFFSET end the SQL.
      bindLong(16, pageSize)
      bindLong(17, offset)
    }

    override fun toString(): String = "ProfileDb.sq:search"
  }
}
