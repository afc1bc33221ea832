/*
 * Decides at construction whether data collection is on by default and stores the answer in
 * enabled. A value saved in preferences wins; next comes the manifest meta-data key; if neither
 * has it, the answer is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.ContextHelper;

import config.DataCollectionConfig;

public class DataCollectionSettings {

  public final SharedPreferences prefs;
  public final DataCollectionConfig config;
  public final Context context;

  public boolean enabled;

  public DataCollectionSettings(Context app, String persistenceKey, DataCollectionConfig config) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= Build.VERSION_CODES.N) {
      // From API 24 the device-protected storage context is used, so the preferences can be read
      // before the user unlocks the device.
      app = ContextHelper.Api24.createDeviceProtectedStorageContext(app);
    }
    this.context = app;
    // Each persistenceKey gets its own preferences file, named by the common prefix plus that key.
    this.prefs = app.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.config = config;
    this.enabled = isEnabled();
  }

  private boolean isEnabled() {
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
          ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (ai != null
                  && ai.metaData != null
                  && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
            return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
        // Reached when the package manager is null or the meta-data lacks the key. A missing
        // package also yields true below.
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return true;
      }
    }
  }
}
