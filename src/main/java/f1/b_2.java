package f1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** {@link CursorUtil} under a short name. */
public final class b_2 {
    private b_2() {
    }

    /**
     * Throws IllegalArgumentException when the cursor has no column by that name.
     */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
