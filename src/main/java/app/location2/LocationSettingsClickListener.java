/*
 * Dialog button handler that opens the system location source settings from the stored activity.
 */
package app.location2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
   public final Activity activity;

   public LocationSettingsClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      // The dialog and the button id are ignored, and the screen is started from an activity
      // context.
      activity.startActivity(intent);
   }
}
