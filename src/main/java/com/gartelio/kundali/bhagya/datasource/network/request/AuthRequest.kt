/*
 * Request body for kotlinx serialization that carries an email, a password and a secure-token
 * flag, each nullable and null by default.
 */
package com.gartelio.kundali.bhagya.datasource.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequest(
    val returnSecureToken: Boolean? = null,
    val email: String? = null,
    val password: String? = null,
)
