/*
 * A one-argument function type whose invoke is an operator, so an instance can be called directly
 * as f(x).
 */
package app.functional

interface UnaryFunction<in P1, out R> : Function<R> {

    operator fun invoke(p1: P1): R

}
