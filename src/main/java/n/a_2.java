package n;

import androidx.arch.core.util.Function;

/** The lifecycle mapping function ({@link Function}) under its shrunk name. */
public interface a_2 extends Function<Object, Object> {
}
