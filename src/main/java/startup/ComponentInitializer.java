/*
 * Creates startup components from their classes and caches each result, building a component's
 * declared dependencies first, depth first. One lazily made, process-wide instance holds the
 * application context and a map from class to result. All creation runs under one lock, so a
 * concurrent caller waits and then gets the cached result. A caller-supplied call-stack set tracks
 * the classes being built, which turns dependency cycles into errors instead of endless recursion.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.TraceSettings;

public final class ComponentInitializer {

    /**
     * Guards both singleton creation and every initialization; Java monitors are reentrant, so
     * recursive dependency calls can take the lock again.
     */
    public static final Object LOCK = new Object();
    /**
     * Volatile so that a thread seeing it non-null outside the lock also sees a fully constructed
     * instance.
     */
    public volatile static ComponentInitializer sInstance;
    public final Context mContext;
    public final Set<Class<? extends StartupComponent<?>>> mInitializing;
    public final Map<Class<?>, Object> mInitialized;

    public ComponentInitializer(Context context) {
        mContext = context.getApplicationContext();
        mInitializing = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) { // Lock for thread safety
                if (sInstance == null) {
                    sInstance = new ComponentInitializer(context);
                }
            }
        }
        return sInstance;
    }


    /**
     * Traverses through {@link StartupComponent} graph and initializes the hierarchy.
     */
    public <T> T initializeComponent(Class<? extends StartupComponent<?>> component, Set<Class<?>> callStack) {
        synchronized (LOCK) {
            if (TraceSettings.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            try {
                // Cycle example: A depends on B and B depends on A. Building A puts A on the
                // stack, then B; B then asks for A and finds it here, and the error arrives at the
                // caller wrapped in StartupException.
                if (callStack.contains(component)) {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!mInitialized.containsKey(component)) {
                    callStack.add(component);
                    try {
                        Class<?> clazz = component;
                        // Components need a no-argument constructor; a missing one, or any failure
                        // while constructing, listing dependencies or creating, is rethrown as
                        // StartupException.
                        Constructor<?> constructor = clazz.getDeclaredConstructor();
                        StartupComponent<?> initializer = (StartupComponent<?>) constructor.newInstance();
                        List<Class<? extends StartupComponent<?>>> dependencies = initializer.dependencies();
                        // Initialize all dependencies.
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends StartupComponent<?>> clazzInit : dependencies) {
                                if (!mInitialized.containsKey(clazzInit)) {
                                    initializeComponent(clazzInit, callStack);
                                }
                            }
                        }
                        // Initialize self.
                        result = initializer.create(mContext);
                        // Removed only after create succeeds, so the set holds just the classes
                        // still being built up the call chain.
                        callStack.remove(component);
                        mInitialized.put(component, result);
                    } catch (Throwable exception) {
                        throw new StartupException(exception);
                    }
                } else {
                    result = mInitialized.get(component);
                }
                // Unchecked cast: the caller's T must match what create returned for this class.
                return (T) result;

            } finally {
                Trace.endSection();
            }

        }
    }

}
