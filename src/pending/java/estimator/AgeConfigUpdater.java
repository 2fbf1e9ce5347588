/*
 * Config updater named "age" that reads the "age" JSON object from the config accessor, defaulting
 * to an empty object, and hands it to the estimator manager.
 */
package estimator;

import config.ConfigUpdater;
import config.ServiceLocator;
import org.json.JSONObject;

public final class AgeConfigUpdater extends ConfigUpdater {

  public final EstimatorManager manager;

  public AgeConfigUpdater(EstimatorManager manager) {
    super("age");
    this.manager = manager;
  }

  @Override
  public final void init() {

  }

  @Override
  public final void load() {
    JSONObject age = ServiceLocator.ConfigAccessor.instance.getJsonObject("age", new JSONObject());
    manager.applyConfig(age);
  }
}
