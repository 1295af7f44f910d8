/*
 * Serializable record of nullable token and profile fields, plus a numeric tokenExpiry that
 * defaults to zero.
 */
package com.gartelio.kundali.bhagya.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds even when input omits any of them.
 */
@Serializable
data class User(
    val idToken: String? = null,
    val email: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null,
    val localId: String? = null,
    val displayName: String? = null,
    val registered: Boolean? = null,
    val tokenExpiry: Long = 0L
)
