/*
 * Decodes an authentication response; every field is nullable and defaults to null, so any JSON
 * key left out simply stays null.
 */
package com.gartelio.kundali.bhagya.datasource.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthDto(
    val idToken: String? = null,
    val email: String? = null,
    val refreshToken: String? = null,
    val expiresIn: String? = null,
    val localId: String? = null,
    val displayName: String? = null,
    val registered: Boolean? = null
)
