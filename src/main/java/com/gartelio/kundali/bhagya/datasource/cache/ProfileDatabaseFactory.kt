package com.gartelio.kundali.bhagya.datasource.cache

/**
 * instance may be null; ProfileCacheImpl then has no queries and returns only empty results.
 */
class ProfileDatabaseFactory (
    val instance : ProfileDatabase?
)
