package beacon;

/**
 * A request for an iBeacon scan, held by the scanner while its scan runs.
 */
public interface IBeaconRequest {
}
