package app.location2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import compat.ContextHelper;

public final class AppSettingsClickListener implements View.OnClickListener {
   public final CoordinatorLayout layout;

   public AppSettingsClickListener(CoordinatorLayout layout) {
      this.layout = layout;
   }

   // Opens the system details screen of this app in a new task.
   @Override
   public final void onClick(View view) {
      ViewGroup layout = this.layout;
      Context context = layout.getContext();
      String packageName = layout.getContext().getPackageName();
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets a non-Activity context
      // start it. The package URI targets this app's own details screen.
      Intent intent = (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, (String)null))).addFlags(268435456);
      ContextHelper.ActivityStarter.start(context, intent, null);
   }
}
