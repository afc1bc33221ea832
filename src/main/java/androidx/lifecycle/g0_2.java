package androidx.lifecycle;

import java.util.Date;

/** The Date type converter of the app's database: a date is stored as epoch milliseconds. */
public final class g0_2 {
    private g0_2() {
    }

    public static Date f(Long value) {
        // Null stays null both ways; for example, 0 maps to the start of the epoch and back to 0.
        return value == null ? null : new Date(value);
    }

    public static Long g(Date date) {
        return date == null ? null : date.getTime();
    }
}
