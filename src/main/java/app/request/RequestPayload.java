package app.request;

/**
 * Marks an object carried with a location request as its payload (the request's handler
 * parameter maps are one).
 */
public interface RequestPayload {
}
