package util

import java.util.Locale

/** Shows a number of degrees with one decimal place, as the form's messages and answers give it. */
object FloatBoxing {
    fun format(value: Float): String = String.format(Locale.US, "%.1f", value)
}

/** Converts a Fahrenheit temperature to Celsius. */
fun fahrenheitToCelsius(fahrenheit: Float): Float = (fahrenheit - 32) * 5 / 9

/** The temperature as the form sends it: one decimal place. */
fun formatTemperature(value: Float): String = FloatBoxing.format(value)
