/*
 * A function type that reports how many parameters it takes through arity.
 */
package app.reflection

interface FunctionBase<out R> : Function<R> {

    val arity: Int

}
