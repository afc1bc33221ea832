/*
 * Sends a view click to the held activity's onBackPressed, so a toolbar navigation button acts
 * like the system Back key.
 */
package app.settings;

import android.view.View;

import com.solvivex.toolkitx.core.activity.StandardActivity;

public final class NavigateBackListener implements View.OnClickListener {
    public final StandardActivity activity;

    public NavigateBackListener(StandardActivity standardActivity) {
        this.activity = standardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
