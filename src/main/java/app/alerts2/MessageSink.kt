/*
 * Declares one generic callback, onRadioSelected, which takes a LabeledValue of any element type.
 */
package app.alerts2

interface MessageSink {
    fun <T> onRadioSelected(item: LabeledValue<T>)
}
