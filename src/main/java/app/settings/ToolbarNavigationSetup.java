/*
 * Keeps the toolbar's navigation button in step with the fragment back stack: after each change it
 * makes the button go back and picks its icon from the stack depth.
 */
package app.settings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.MpFish.ObreVia.R;
import com.solvivex.toolkitx.core.activity.StandardActivity;

public final class ToolbarNavigationSetup implements FragmentManager.OnBackStackChangedListener {
    public final Toolbar toolbar;

    public final StandardActivity activity;

    public final ActionBar actionBar;

    public ToolbarNavigationSetup(Toolbar toolbar, StandardActivity standardActivity, ActionBar actionBar) {
        this.toolbar = toolbar;
        this.activity = standardActivity;
        this.actionBar = actionBar;
    }

    @Override
    public final void onBackStackChanged() {
        // Set on every change, so a click always goes back, even at the root where the menu icon
        // shows.
        toolbar.setNavigationOnClickListener(new NavigateBackListener(activity));
        // Only at the root of the back stack the navigation icon is the menu icon.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // An indicator of 0 restores the theme's default up arrow; one pushed fragment gives a
            // count of 1 and shows that arrow.
            actionBar.setHomeAsUpIndicator(0);
        } else {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
