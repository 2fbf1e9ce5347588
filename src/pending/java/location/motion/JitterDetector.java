package location.motion;

import com.amap.location.support.bean.location.AmapLocation;

import config.ConfigReader;
import config.ServiceLocator;

import java.util.LinkedList;

public final class JitterDetector implements LocationFilter {

    public final LinkedList<AmapLocation> locations = new LinkedList<>();

    public int maxSize = 10;

    public int minDistance = 76;

    public boolean configLoaded;
    public boolean moving;

    @Override
    public final synchronized void addLocation(AmapLocation amapLocation) {
        // The size and distance limits are read from config once, on the first fix.
        if (!this.configLoaded) {
            ConfigReader configReader = ServiceLocator.ConfigAccessor.reader;
            this.maxSize = configReader.getInt(this.maxSize, "osdsize");
            this.minDistance = configReader.getInt(this.minDistance, "osdmindis");
            this.configLoaded = true;
        }
        // Trimming happens before the add, so the list can reach maxSize + 1 entries.
        if (this.locations.size() > this.maxSize) {
            this.locations.poll();
        }
        AmapLocation peekLast = this.locations.peekLast();
        // A fix within minDistance of the last kept one is dropped as jitter.
        if (peekLast == null || amapLocation.h(peekLast) > this.minDistance) {
            this.locations.add(amapLocation);
        }
        boolean z = false;
        // Only windows starting within the last 10 minutes of wall-clock time are checked.
        long currentTimeMillis = System.currentTimeMillis() - 600000;
        if (this.locations.size() > 3) {
            int i = 0;
            // Four consecutive recent points that keep moving away from the first one count as movement
            while (true) {
                if (i >= this.locations.size() - 3) {
                    break;
                }
                if (this.locations.get(i).d >= currentTimeMillis) {
                    double h = this.locations.get(i + 3).h(this.locations.get(i + 2));
                    double h2 = this.locations.get(i + 3).h(this.locations.get(i));
                    double h3 = this.locations.get(i + 2).h(this.locations.get(i + 1));
                    double h4 = this.locations.get(i + 1).h(this.locations.get(i));
                    double h5 = this.locations.get(i + 2).h(this.locations.get(i));
                    // The third point must be farther from the first than either step. The fourth
                    // must be farther from the first than the third is, and farther than its own
                    // last step.
                    if (h5 > h4 && h5 > h3 && h2 > h5 && h2 > h) {
                        z = true;
                        break;
                    }
                }
                i++;
            }
            this.moving = z;
            return;
        }
        // With 3 or fewer kept fixes, the state is never moving.
        this.moving = false;
    }

    @Override
    public final boolean isMoving() {
        return this.moving;
    }

    @Override
    public final synchronized void reset() {
        this.moving = false;
        this.locations.clear();
    }
}
