package p9;

import java.util.Collection;

/** Kotlin's collection helpers under their shrunk name: x is collectionSizeOrDefault. */
public final class e_2 {
    private e_2() {
    }

    public static int x(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
