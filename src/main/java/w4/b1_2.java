package w4;

/** Play services measurement's flags under a short name: b is a long flag, 0 by default. */
public final class b1_2 {
    /**
     * A shared static flag; only its default, 0, is held here.
     */
    public static final z0_2<Long> b = new z0_2<>(0L);

    private b1_2() {
    }
}
