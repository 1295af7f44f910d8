/*
 * Sealed set of forgot-password inputs: a nullable email, a send request, and dropping the head
 * queued message.
 */
package com.gartelio.kundali.bhagya.interactors.forgotpassword

sealed class ForgotPasswordEvents {
    data class Email(val email: String?) : ForgotPasswordEvents()

    object SendOobCode : ForgotPasswordEvents()

    object OnRemoveHeadMessageFromQueue : ForgotPasswordEvents()
}
