/*
 * Brand colour constants used by the light and dark Material palettes.
 */
package com.gartelio.kundali.bhagya.android.theme

import androidx.compose.ui.graphics.Color

val Red200 = Color(0xFFD10606)
val Red500 = Color(0xFFD10606)
val Red700 = Color(0xFF800000)
val Teal200 = Color(0xFFFFCCCB)
