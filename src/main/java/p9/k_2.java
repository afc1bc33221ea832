package p9;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under its shrunk name: p is the shared empty list. */
public final class k_2 {
    public static final List p = CollectionsKt.emptyList();

    private k_2() {
    }
}
