/*
 * Forwards a view click to AppLauncher as a tap on the map menu item, using the layout's context.
 */
package app.location2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.launch.AppLauncher;
import com.MpFish.ObreVia.R;

public final class MapMenuClickListener implements View.OnClickListener {
   public final CoordinatorLayout layout;

   public MapMenuClickListener(CoordinatorLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored; only the layout supplies the context.
      ViewGroup layout = this.layout;
      AppLauncher launcher = AppLauncher.instance;
      Context context = layout.getContext();
      int itemId = R.id.app_menu_map;
      // The empty string is passed as the last argument with the map item id.
      launcher.handleItemClick(context, itemId, "");
   }
}
