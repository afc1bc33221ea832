package app.location2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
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
      // The package URI targets this app's own details screen.
      Intent intent = (new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ContextHelper.ActivityStarter.start(context, intent, null);
   }
}
