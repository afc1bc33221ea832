package androidx.lifecycle;

/** kotlinx.coroutines' internal Symbol under a short name: a named marker value. */
public final class r_2 {
    public final String symbol;

    public r_2(String symbol, int unused) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // Prints the name in angle brackets; for example, "DONE" prints as <DONE>.
        return "<" + symbol + ">";
    }
}
