/*
 * Gives callers the Java Class object behind a type through jClass.
 */
package app.reflection

interface ClassContainer : ea.d_2 {

    val jClass: Class<*>

}
