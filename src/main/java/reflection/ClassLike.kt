/*
 * Marks a type as both a Container and an Element, covariant in T.
 */
package reflection

public interface ClassLike<out T> : Container, Element
