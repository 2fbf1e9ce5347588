package app.cloud;

/**
 * A named block of the location stack's cloud configuration and the part that applies it: given
 * to config.ConfigReader.submit, apply() reads the block and applies it when submitted and each
 * time a configuration is set; reset() drops what apply() set.
 */
public abstract class ServiceTask {
    public final String name;

    public ServiceTask(String name) {
        this.name = name;
    }

    public abstract void reset();

    public abstract void apply();
}
