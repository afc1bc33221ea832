/*
 * A four-argument function type: invoke takes inputs in order first to fourth and returns R.
 */
package app.functional

interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : Function<R> {

    fun invoke(first: P1, second: P2, third: P3, fourth: P4): R

}
