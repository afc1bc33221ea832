/*
 * A two-argument function type: invoke takes two contravariant inputs and returns a covariant R.
 */
package app.functional

interface BinaryFunction<in P1, in P2, out R> : Function<R> {

    fun invoke(first: P1, second: P2): R

}
