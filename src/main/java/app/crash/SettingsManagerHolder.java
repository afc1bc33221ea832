/*
 * Holds one CrashlyticsCore reference given at construction.
 */
package app.crash;

import core.CrashlyticsCore;

public class SettingsManagerHolder {
  public final CrashlyticsCore manager;

  public SettingsManagerHolder(CrashlyticsCore manager) {
    this.manager = manager;
  }
}
