package reflection

/**
 * A property whose value can be changed through its [setter].
 */
public interface MutableProp<V> : Prop<V>, PropertyDesc<V> {
    /**
     * Represents the setter of the property.
     */
    public interface Setter<V> : Member<Unit>, (V) -> Unit
    
    /**
     * The setter of this property.
     */
    public val setter: Setter<V>
}
