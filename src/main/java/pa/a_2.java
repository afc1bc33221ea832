package pa;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.BaseDateTimeField;

/** Joda-Time's BaseDateTimeField under a short name; a is its field type. */
public abstract class a_2 extends BaseDateTimeField implements ma.b_2 {
    public final DateTimeFieldType a;

    protected a_2(DateTimeFieldType type) {
        super(type);
        // a holds the same type the superclass received, for direct field access.
        a = type;
    }
}
