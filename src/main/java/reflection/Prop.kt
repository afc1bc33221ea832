package reflection

/**
 * A property whose value can be read through [get].
 */
public interface Prop<out V> : PropertyDesc<V>, () -> V {
    /**
     * The getter of this property.
     */
    public val getter: Getter<V>
    
    /**
     * The delegate of this property, or null if it is not delegated.
     */
    public val delegate: Any?
    
    /**
     * Returns the current value of this property.
     */
    public fun get(): V
    
    /**
     * Represents the getter of a property.
     */
    public interface Getter<out V> : PropertyDesc.Accessor<V>, () -> V
}
