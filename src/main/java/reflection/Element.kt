package reflection

/** Kotlin reflection's KAnnotatedElement under the name the files use. */
public interface Element
