/*
 * Builds a Profile_Entity from 34 positional row values. The vararg invoke, used through
 * FunctionN, checks the count, casts each slot and forwards to the typed invoke. The typed invoke
 * passes every value, in the same order, to the Profile_Entity constructor. Index 4 is a Double,
 * 22 to 24 are Booleans and 33 is a Long, so the casts, the parameters and the constructor must
 * change together.
 */
package com.gartelio.kundali.bhagya.datasource.cache.shared

import com.gartelio.kundali.bhagya.datasource.cache.Profile_Entity
import kotlin.jvm.functions.FunctionN

object GetBridesRowMapper: FunctionN<Profile_Entity> {
    /**
     * Must stay equal to the size checked in the vararg invoke and to the number of typed
     * parameters.
     */
    override val arity: Int = 34

    override operator fun invoke(vararg values: Any?): Profile_Entity {
        // A wrong count fails here with IllegalArgumentException rather than as an index or cast
        // error later.
        require(values.size == 34) { "Expected 34 arguments" }
        // A slot of another type, or a null slot, throws ClassCastException. Slots 4 and 33 accept
        // any Number, so an Int 3 at index 33 becomes 3L and a Long at index 4 becomes a Double.
        return invoke(values[0]as String, values[1]as String,
        values[2]as String, values[3]as String, (values[4]as Number).toDouble(),
        values[5]as String, values[6]as String, values[7]as String,
        values[8]as String, values[9]as String, values[10]as String,
        values[11]as String, values[12]as String, values[13]as String,
        values[14]as String, values[15]as String, values[16]as String,
        values[17]as String, values[18]as String, values[19]as String,
        values[20]as String, values[21]as String, values[22]as Boolean,
        values[23]as Boolean, values[24]as Boolean, values[25]as String,
        values[26]as String, values[27]as String, values[28]as String,
        values[29]as String, values[30]as String, values[31]as String,
        values[32]as String, (values[33]as Number).toLong())
    }

    operator fun invoke(
        reg_no: String,
        first_name: String,
        last_name: String,
        dob: String,
        dob_timestamp: Double,
        age: String,
        sex: String,
        feet: String,
        inch: String,
        nakshatra: String,
        rashi: String,
        gotra: String,
        qualification: String,
        working: String,
        location: String,
        details: String,
        phone_number: String,
        mobile: String,
        contact: String,
        address: String,
        email: String,
        additional: String,
        favourite: Boolean,
        single: Boolean,
        active: Boolean,
        image: String,
        tob: String,
        pob: String,
        fb: String,
        insta: String,
        twitter: String,
        linkdn: String,
        extra: String,
        priority: Long
    ): Profile_Entity = Profile_Entity(
        reg_no,
        first_name,
        last_name,
        dob,
        dob_timestamp,
        age,
        sex,
        feet,
        inch,
        nakshatra,
        rashi,
        gotra,
        qualification,
        working,
        location,
        details,
        phone_number,
        mobile,
        contact,
        address,
        email,
        additional,
        favourite,
        single,
        active,
        image,
        tob,
        pob,
        fb,
        insta,
        twitter,
        linkdn,
        extra,
        priority
    )
}
