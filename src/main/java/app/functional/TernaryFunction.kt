/*
 * A three-argument function type: invoke takes first, second and third and returns R.
 */
package app.functional

interface TernaryFunction<in P1, in P2, in P3, out R> : Function<R> {

    fun invoke(first: P1, second: P2, third: P3): R

}
