/*
 * Receives an algorithm outcome; Gnss3DmaProcessor calls it with code -1 and its fix.
 */
package app.gnss4;

import com.amap.location.support.bean.location.AmapLocation;

public interface ResultListener {
    void onResult(int code, AmapLocation location);
}
