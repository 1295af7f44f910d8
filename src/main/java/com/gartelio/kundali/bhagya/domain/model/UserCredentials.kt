/*
 * A serializable email and password, both optional; the tests treat an all-null instance as
 * nothing remembered.
 */
package com.gartelio.kundali.bhagya.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserCredentials(
    val email: String? = null,
    val password: String? = null
)
