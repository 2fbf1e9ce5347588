/*
 * Listener that receives each NMEA sentence together with its timestamp.
 */
package app.location3;

public interface NmeaListener {
    void onNmeaReceived(long timestamp, String nmea);
}
