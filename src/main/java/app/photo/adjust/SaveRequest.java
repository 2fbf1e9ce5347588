package app.photo.adjust;

/** A picture to save, named by its key (the saver gets it with the key the save was asked for). */
public final class SaveRequest {
    public final String key;

    public SaveRequest(String key) {
        this.key = key;
    }
}
