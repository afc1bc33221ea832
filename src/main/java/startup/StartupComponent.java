package startup;

import android.content.Context;

import java.util.List;

/** androidx.startup's Initializer under the name the files use. */
public interface StartupComponent<T> {
    T create(Context context);

    /**
     * Components to create before this one; an empty list means none.
     */
    List<Class<? extends StartupComponent<?>>> dependencies();
}
