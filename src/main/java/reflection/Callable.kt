package reflection

/**
 * Each member here inherits the declaration-site variance of R, so a Callable of a subtype can be
 * used where a Callable of its supertype is expected; visibility is nullable and may be absent.
 */
public interface Callable<out R> : Element {
    /**
     * Calls this callable with the given arguments and returns the result.
     */
    public fun call(vararg args: Any?): R
    
    /**
     * Calls this callable with the given arguments, mapped by parameter, and returns the result.
     */
    public fun callBy(args: Map<Any, Any?>): R
    
    /**
     * The parameters of this callable.
     */
    public val parameters: List<Any>
    
    /**
     * The return type of this callable.
     */
    public val returnType: TypeDescriptor
    
    /**
     * The type parameters of this callable.
     */
    public val typeParameters: List<Any>
    
    /**
     * The visibility of this callable.
     */
    public val visibility: Visibility?
    
    /**
     * Whether this callable is marked as `abstract`.
     */
    public val isAbstract: Boolean
    
    /**
     * Whether this callable is marked as `final`.
     */
    public val isFinal: Boolean
    
    /**
     * Whether this callable is marked as `open`.
     */
    public val isOpen: Boolean
    
    /**
     * Whether this callable is marked as `suspend`.
     */
    public val isSuspend: Boolean
}
