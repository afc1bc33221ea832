package reflection

/**
 * Describes a property.
 */
public interface PropertyDesc<out V> : Callable<V> {
    /**
     * Whether this property is marked as constant.
     */
    public val isConst: Boolean
    
    /**
     * Whether this property is marked as `lateinit`.
     */
    public val isLateinit: Boolean
    
    /**
     * Represents the getter or setter of a property.
     */
    public interface Accessor<out V> : Callable<V>, Function<V>
}
