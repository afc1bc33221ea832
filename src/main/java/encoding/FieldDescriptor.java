package encoding;

import java.util.Collections;
import java.util.Map;

/** A named reference to a field within its container object. */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  /** Creates a field descriptor with a given name and without any additional options. */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Two descriptors with the same name but different properties are not equal, so both can sit
    // in a hashed collection.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Only the property values are printed; the class keys are left out.
    return "FieldDescriptor{"
        + "name=" + name
        + ", properties=" + properties.values()
        + '}';
  }

}
