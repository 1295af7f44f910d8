/*
 * Events for the about flow; GetConfig is the only one defined.
 */
package com.gartelio.kundali.bhagya.interactors.about

sealed class AboutEvents {

    object GetConfig: AboutEvents()
}
