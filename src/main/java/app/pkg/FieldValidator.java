package app.pkg;

import android.Manifest;
import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.r_2;

import compat.VersionChecks;

import core.Checks;
import core.Fallback;
import core.FallbackSource;
import core.ValueSupplier;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.regex.Pattern;

import settings.AppSettings;
import settings.EmptyIterable;
import settings.EmptyIterator;

import config.AppConfig;
import config.AppConfigListener;

import prefs.PreferenceKey;
import prefs.PreferenceKeys;
import prefs.ValueFactory;

/**
 * Implements four unrelated interfaces, so the same class backs several shared singletons declared
 * below; the instance fields are never used.
 */
public class FieldValidator implements ValueSupplier, FallbackSource, AppConfigListener, ValueFactory {
    public static final String[] storagePermissions;
    public static final Iterator emptyIterator = new EmptyIterator();
    public static final Iterable emptyIterable = new EmptyIterable();
    public static final r_2 closedEmpty = new r_2("CLOSED_EMPTY", 2);
    public static final r_2 removedTask = new r_2("REMOVED_TASK", 2);
    /**
     * Shared as the FallbackSource; getFallback on it always returns null, so callers must handle
     * a missing fallback.
     */
    public static final FallbackSource instance = new FieldValidator();

    static
    {
        storagePermissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };
    }

    public FieldValidator() {}

    public FieldValidator(AppConfig config) {}

    @Override
    public Fallback getFallback()
    {
        return null;
    }

    @Override
    public Object createMap()
    {
        // A TreeMap keeps keys sorted, so keys must be mutually comparable or have a natural
        // order.
        return new TreeMap();
    }

    @Override
    public Object loadSettings()
    {
        PreferenceKey<Long> id = PreferenceKeys.longKey;
        return AppSettings.provider.get().readValue();
    }

    @Override
    public long passThrough(long j)
    {
        return j;
    }

    /**
     * Checks the calling context for an instant app.
     *
     * @param context The application context.
     * @return True if running within an instant app.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        // Get the application context
        Context context2 = context.getApplicationContext();

        // If the app context has changed or we need to determine if the app is instant
        if (appContext == null || instantAppResult == null || appContext != context2) {
            // Set instant app result to null as we're determining it again
            instantAppResult = null;

            // Check if device is running on Oreo or above
            if (VersionChecks.isAtLeastO()) {
                // Check if the app is an instant app using the PackageManager
                instantAppResult = context2.getPackageManager().isInstantApp();
            } else {
                // Before Oreo there is no PackageManager query, so instant-app status is inferred
                // from whether the instant apps runtime class can be loaded.
                try {
                    // Try to load the class com.google.android.instantapps.supervisor.InstantAppsRuntime
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppResult = true;
                } catch (ClassNotFoundException ignored) {
                    // If the class is not found, it can be inferred that the app is not an instant app
                    instantAppResult = false;
                }
            }
            // Update the app context
            appContext = context2;
        }

        // Return the result
        return instantAppResult;
    }

    /**
     * Cache for isInstantApp2, valid only while appContext matches the application context it was
     * computed for; both are guarded by the class lock.
     */
    public static Boolean instantAppResult = null;

    public static Context appContext = null;

    public static final double parseDecimalText(EditText editText) {
        Checks.checkNotNullParameter(editText, "<this>");
        Editable text = editText.getText();
        Checks.checkNotNullValue(text, "text");
        // Both comma and dot are treated as the decimal separator, so "3,5" and "3.5" both parse
        // as 3.5. Text like "1.234,5" becomes "1.234.5" and fails to parse.
        Pattern compile = Pattern.compile("[.,]");
        Checks.checkNotNullValue(compile, "compile(pattern)");
        String string = compile.matcher(text).replaceAll(".");
        Checks.checkNotNullValue(string, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return Double.parseDouble(string);
    }

    /**
     * Bounds are exclusive: with d = 0 and d2 = 10, values 0 and 10 are rejected. Unparsable text
     * returns false without setting an error.
     */
    public static final boolean validateRange(EditText editText, double d, double d2) {
        Checks.checkNotNullParameter(editText, "<this>");
        boolean z = false;
        try {
            double parseDecimalText = parseDecimalText(editText);
            if (parseDecimalText > d && parseDecimalText < d2) {
                // A null error removes the one an earlier invalid value set.
                editText.setError(null);
                z = true;
            } else {
                editText.setError(d + " - " + d2);
            }
        } catch (Exception unused) {
        }
        return z;
    }

    public static int computeCapacity(int i) {
        // Sizes a hash map so i entries fit under a 0.75 load factor: 12 gives 17. Below 3 it adds
        // one; at 2^30 and above it returns Integer.MAX_VALUE to avoid overflow.
        return (i < 3) ? (i + 1) : i < 1073741824 ? (int) ((float) i / 0.75f + 1.0f) : Integer.MAX_VALUE;

    }

    public static final ValueFactory defaultInstance = new FieldValidator();
}
