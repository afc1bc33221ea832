package reflection

/** Kotlin reflection's KDeclarationContainer under the name the files use. */
public interface Container
