/*
 * Pairs a value of any type with a label string and a highlighted flag.
 */
package app.alerts2

class LabeledValue<T>(val value: T, val label: String, val highlighted: Boolean)
