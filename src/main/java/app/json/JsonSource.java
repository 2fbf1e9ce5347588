package app.json;

/**
 * The location stack's configuration source as its services hand it out
 * (location.SdkServices.Services.getConfig); app.rtk.RtkConfigProvider is the one there is.
 */
public interface JsonSource {
}
