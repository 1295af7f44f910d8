/*
 * Converts the 34 values passed by ProfilesCursorMapper into a Profile_Entity. It first checks
 * that exactly 34 arrived, then casts each one to the type expected at its position.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity
import kotlin.jvm.functions.FunctionN

internal object ProfilesRowMapper : FunctionN<Profile_Entity> {
  override val arity: Int = 34

  override fun invoke(vararg args: Any?): Profile_Entity {
    // A wrong count is rejected with IllegalArgumentException before any cast runs, while a
    // mistyped value still throws ClassCastException during construction.
    if (args.size != 34) {
      throw IllegalArgumentException("Expected 34 arguments")
    }
    // Positions 4 and 33 take any Number and convert it, so an Int 3 at position 4 becomes 3.0.
    // Positions 22 to 24 must already be Boolean.
    return Profile_Entity(
      args[0] as String,
      args[1] as String,
      args[2] as String,
      args[3] as String,
      (args[4] as Number).toDouble(),
      args[5] as String,
      args[6] as String,
      args[7] as String,
      args[8] as String,
      args[9] as String,
      args[10] as String,
      args[11] as String,
      args[12] as String,
      args[13] as String,
      args[14] as String,
      args[15] as String,
      args[16] as String,
      args[17] as String,
      args[18] as String,
      args[19] as String,
      args[20] as String,
      args[21] as String,
      args[22] as Boolean,
      args[23] as Boolean,
      args[24] as Boolean,
      args[25] as String,
      args[26] as String,
      args[27] as String,
      args[28] as String,
      args[29] as String,
      args[30] as String,
      args[31] as String,
      args[32] as String,
      (args[33] as Number).toLong()
    )
  }
}
