/*
 * A one-argument function that ignores its argument and does nothing.
 */
package functions2

object UnitFunction : (Any) -> Unit {
    override fun invoke(p1: Any) {}
}
