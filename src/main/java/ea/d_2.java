package ea;

/** Kotlin reflection's KDeclarationContainer under a short name. */
public interface d_2 {
}
