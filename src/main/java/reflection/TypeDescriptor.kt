package reflection

/** Kotlin reflection's KType under the name the files use. */
public interface TypeDescriptor
