/*
 * Offers two time zone choices: the system setting or EST.
 */
package edu.torneto.ohiostatecore.model

enum class TimeZoneEnum {
    SYSTEM, EST
}
