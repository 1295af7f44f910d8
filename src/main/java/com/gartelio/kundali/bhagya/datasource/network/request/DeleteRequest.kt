/*
 * Request body for kotlinx serialization that holds a single nullable id token, null by default.
 */
package com.gartelio.kundali.bhagya.datasource.network.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRequest(
    val idToken: String? = null,
)
