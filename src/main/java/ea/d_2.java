package ea;

/** Kotlin reflection's KDeclarationContainer under its shrunk name. */
public interface d_2 {
}
