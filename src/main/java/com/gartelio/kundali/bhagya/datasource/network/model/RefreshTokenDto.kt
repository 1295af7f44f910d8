/*
 * Decodes a token refresh reply whose snake_case keys map to camelCase properties through
 * @SerialName; expiresIn is kept as a String.
 */
package com.gartelio.kundali.bhagya.datasource.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenDto(
    @SerialName("id_token") val idToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: String? = null
)
