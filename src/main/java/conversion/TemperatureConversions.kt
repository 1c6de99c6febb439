package conversion

import util.fahrenheitToCelsius

/** Converts a Fahrenheit bound into the other unit a temperature row offers, Celsius. */
object TemperatureConversions {
    fun convert(fahrenheit: Float): Float = fahrenheitToCelsius(fahrenheit)
}
