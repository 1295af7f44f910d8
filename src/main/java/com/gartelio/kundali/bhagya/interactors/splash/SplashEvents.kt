/*
 * Sealed set of two stateless singleton events, so a `when` over them can cover both exhaustively.
 */
package com.gartelio.kundali.bhagya.interactors.splash

sealed class SplashEvents {
    object LoadProfiles: SplashEvents()
    object OnRemoveHeadMessageFromQueue: SplashEvents()
}
