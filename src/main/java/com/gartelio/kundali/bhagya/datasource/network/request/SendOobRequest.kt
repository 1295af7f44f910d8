/*
 * Serializable request body with a request type and email, both defaulting to null.
 */
package com.gartelio.kundali.bhagya.datasource.network.request

import kotlinx.serialization.Serializable

@Serializable
data class SendOobRequest(val requestType: String? = null,
                          val email: String? = null)
