package location.motion;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Keeps a window of fixes and answers whether the device is moving. reset clears that state.
 */
public interface LocationFilter {
    void addLocation(AmapLocation amapLocation);

    boolean isMoving();

    void reset();
}
