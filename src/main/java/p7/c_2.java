package p7;

/** Gson's ConstructorConstructor under a short name. */
public class c_2 {
}
