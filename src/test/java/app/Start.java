/*
 * Runs as a single Robolectric test that resolves an activity, builds its intent, starts it, and
 * reports what the screen shows. With no activity property, the package's launch intent supplies
 * both the intent and the class name. A missing launcher entry or an unknown class ends the run
 * with a message instead of a failure. Once the activity is set up and the main looper is drained,
 * the decor view is walked for visible texts and drawn into a PNG.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command: boots the app under Robolectric as Android would (the manifest's application,
 * then the launcher activity, or the one named by -Dactivity, with -Dextras=key=value,... as its
 * extras), prints the screen's visible texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // An empty value means no activity was named, so the launcher entry is used.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("No launcher activity is in the build yet: nothing to open.");
                return;
            }
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(app, name);
        }
        // Each entry is split at its first '=', so "a=b=c" gives key "a" and value "b=c", and
        // every value is put as a String. An entry without '=' is dropped, and so is the single
        // empty entry that splitting an empty property yields.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity, and that
            // exception is not caught, so the run fails.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build yet: nothing to open.");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains work the activity posted during setup, so that texts and layout are final before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("opened: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap rejects a zero width or height, so an unmeasured 0x0 decor view is drawn
        // into a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + type.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Walks the tree depth first and returns early at a view that is not shown, which skips its
     * whole subtree, since isShown also checks every ancestor.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
