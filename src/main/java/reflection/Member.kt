/*
 * Combines Callable and Function with the same covariant result type V.
 */
package reflection

public interface Member<out V> : Callable<V>, Function<V>
