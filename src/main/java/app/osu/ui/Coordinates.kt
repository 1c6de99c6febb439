/*
 * Holds a latitude and longitude as Double values, with no range check.
 */
package app.osu.ui

class Coordinates(val latitude : Double,
                  val longitude : Double
)
