/*
 * Immutable holder for one Delegate reference supplied at construction.
 */
package app.model;

import ui.map.Delegate;

public final class ConfigHolder {
  public final Delegate config;

  public ConfigHolder(Delegate config) {
    this.config = config;
  }
}
