package p7;

/** Gson's ConstructorConstructor under its shrunk name. */
public class c_2 {
}
