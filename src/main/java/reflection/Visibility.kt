package reflection

/**
 * The visibility of a declaration.
 */
public enum class Visibility {
    /**
     * Declared order is from widest to narrowest, so ordinal comparisons follow that order.
     */
    PUBLIC,
    
    PROTECTED,
    
    INTERNAL,
    
    PRIVATE
}
