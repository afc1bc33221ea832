package p9;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers under their shrunk name: p(array) is asList. */
public final class d_2 {
    private d_2() {
    }

    public static List p(Object[] array) {
        return ArraysKt.asList(array);
    }
}
