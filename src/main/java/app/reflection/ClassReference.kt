/*
 * Wraps a Java Class as a ClassContainer.
 */
package app.reflection

internal class ClassReference

internal constructor(override val jClass: Class<*>, moduleName : String) : ClassContainer {

    // Equality and hashing use only jClass, so the module name passed in never changes equality.
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    // toString shows the class followed by a note that Kotlin reflection is unavailable.
    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }

}
