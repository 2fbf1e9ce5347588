/*
 * Keeps state across successive location fixes and decides whether each new fix replaces the
 * remembered one or whether the earlier fix is reported again. filterFix is the main path: it
 * compares provider, coordinate type, building, accuracy and distance, and updates lastFix,
 * lastSwitchTime and pendingSince. Whenever it holds the old fix, it calls adjustSource to restamp
 * that fix's locationType. smoothLocation is a separate path with its own state in lastAltFix and
 * lastRawTime, and it rejects jumps larger than the travel the speeds allow. All timers use
 * elapsedRealtime, so changes to the wall clock do not affect them.
 */
package location.filter2;

import android.os.SystemClock;
import android.text.TextUtils;

import app.geo.LocationResult;

import locationfix.WrappedLocation;

import locationutil.LocationFlags;
import locationutil.LocationUtils;

public final class LocationFilter {

    /**
     * The most recently accepted fix, which is returned whenever a new fix is held back.
     */
    public WrappedLocation lastFix = null;
    /**
     * Elapsed time at which a new fix was last accepted; the 30 s hold for worsening accuracy is
     * measured from here.
     */
    public long lastSwitchTime = 0;
    /**
     * Start of a run of poor-accuracy fixes; 0 means no run is pending.
     */
    public long pendingSince = 0;
    /**
     * Cleared by the first adjustSource call whose fix passes the time check; reset does not
     * restore it.
     */
    public boolean initialFix = true;
    /**
     * locationType of the newest fix that reached the distance checks; a held fix is restamped
     * with it.
     */
    public int lastSource = 0;
    /**
     * A gap of more than 30 s since the previous call makes the next fix accepted without any
     * checks.
     */
    public long lastCallTime = 0;

    public LocationResult lastAltFix = null;
    public long lastRawTime = 0;

    /**
     * An invalid fix is left unchanged. On the first call with a valid time, type 5 or 6 becomes 4
     * and any other type is left as it is. After that, every call overwrites the type with
     * lastSource, which starts at 0.
     */
    public final void adjustSource(final WrappedLocation wrappedLocation) {
        if (!LocationUtils.isValidFix(wrappedLocation)) {
            return;
        }
        final int source;
        if (initialFix && LocationFlags.isTimeValid(wrappedLocation.getTime())) {
            this.initialFix = false;
            if (wrappedLocation.locationType != 5 && wrappedLocation.locationType != 6) {
                return;
            }
            source = 4;
        } else {
            source = this.lastSource;
        }
        wrappedLocation.setLocationType(source);
    }

    public final LocationResult smoothLocation(final LocationResult locationResult) {
        if (!LocationUtils.isValidLocation(locationResult)) {
            return locationResult;
        }
        // The timestamp is refreshed before any early return, so each call measures the gap from
        // the previous call, even when that call passed its fix through.
        final long rawInterval = SystemClock.elapsedRealtime() - lastRawTime;
        this.lastRawTime = SystemClock.elapsedRealtime();
        // After a pause of more than 5 s the fix passes through, and lastAltFix is not replaced.
        if (rawInterval > 5000L) {
            return locationResult;
        }
        if (lastAltFix == null) {
            this.lastAltFix = locationResult;
            return locationResult;
        }
        // Only a reference with locationType 1 or provider gps (in any letter case) is compared
        // against; otherwise the new fix becomes the reference.
        if (1 != lastAltFix.locationType && !"gps".equalsIgnoreCase(lastAltFix.provider)) {
            this.lastAltFix = locationResult;
            return locationResult;
        }
        if (lastAltFix.latitude == locationResult.latitude && lastAltFix.longitude == locationResult.longitude) {
            this.lastAltFix = locationResult;
            return locationResult;
        }
        // Uses the fixes' own timestamps, taken as an absolute value, so the order of the two does
        // not matter.
        final long lastInterval = Math.abs(locationResult.getTime() - lastAltFix.getTime());
        if (30000L < lastInterval) {
            this.lastAltFix = locationResult;
            return locationResult;
        }
        // distance reachable at the average speed of both fixes within the elapsed time
        final float lastInverval = (lastAltFix.speed + locationResult.speed) * lastInterval / 2000.0f;
        final float distance = LocationUtils.distanceBetween(locationResult, lastAltFix);
        final float accuracy = lastAltFix.getAccuracy() + locationResult.getAccuracy();
        // The division by 2000 takes the mean of the two speeds and turns milliseconds into
        // seconds. Example: speeds 10 and 20 over 10000 give 150; accuracies 20 and 30 add 100; so
        // the limit is 3250, and a distance of 4000 is rejected.
        if (distance > lastInverval + 2.0f * accuracy + 3000.0f) {
            // The rejected fix does not become the reference, so later fixes are still compared
            // with this older one.
            return lastAltFix;
        }
        this.lastAltFix = locationResult;
        return locationResult;
    }

    public final WrappedLocation filterFix(final WrappedLocation wrappedLocation) {
        // This also handles the first call, because lastCallTime starts at 0; lastSwitchTime is
        // not updated here.
        if (SystemClock.elapsedRealtime() - lastCallTime > 30000L) {
            this.lastCallTime = SystemClock.elapsedRealtime();
            return (this.lastFix = wrappedLocation);
        }
        this.lastCallTime = SystemClock.elapsedRealtime();
        if (!LocationUtils.isValidFix(lastFix) || !LocationUtils.isValidFix(wrappedLocation)) {
            this.lastSwitchTime = SystemClock.elapsedRealtime();
            return (this.lastFix = wrappedLocation);
        }
        // A repeat of the same timestamp with accuracy below 300 is returned without touching any
        // state.
        if (wrappedLocation.getTime() == lastFix.getTime() && wrappedLocation.getAccuracy() < 300.0f) {
            return wrappedLocation;
        }
        // Unlike smoothLocation, this comparison is case-sensitive, and a gps fix is always
        // accepted.
        if ("gps".equals(wrappedLocation.provider)) {
            this.lastSwitchTime = SystemClock.elapsedRealtime();
            this.lastFix = wrappedLocation;
            return wrappedLocation;
        }
        if (wrappedLocation.coordType != lastFix.coordType) {
            this.lastSwitchTime = SystemClock.elapsedRealtime();
            this.lastFix = wrappedLocation;
            return wrappedLocation;
        }
        // A building change counts only when the new id is non-null and non-empty, so an empty id
        // never forces a switch.
        if (wrappedLocation.buildingId != null && !wrappedLocation.buildingId.equals(lastFix.buildingId) && !TextUtils.isEmpty(wrappedLocation.buildingId)) {
            this.lastSwitchTime = SystemClock.elapsedRealtime();
            this.lastFix = wrappedLocation;
            return wrappedLocation;
        }
        // lastSource is set only here, so a held fix takes the type of the newest fix that got
        // this far.
        this.lastSource = wrappedLocation.locationType;
        final float distance = LocationUtils.distanceBetween(wrappedLocation, lastFix);
        final float lastAccuracy = lastFix.getAccuracy();
        final float accuracy = wrappedLocation.getAccuracy();
        final float diffAccuracy = accuracy - lastAccuracy;
        final long now = SystemClock.elapsedRealtime();
        final long useTime = now - lastSwitchTime;
        // bl means a good last fix (at most 100) is followed by a poor one (above 299); noneGood
        // means both fixes are poor.
        final boolean bl = lastAccuracy <= 100.0f && accuracy > 299.0f;
        final boolean noneGood = (lastAccuracy > 299.0f && accuracy > 299.0f);
        if (bl || noneGood) {
            // a poor fix replaces the last one only after poor fixes have persisted for 30 s
            if (pendingSince == 0) {
                pendingSince = now;
            } else if (now - pendingSince > 30000L) {
                lastSwitchTime = now;
                lastFix = wrappedLocation;
                pendingSince = 0;
                return wrappedLocation;
            }
            adjustSource(lastFix);
            return lastFix;
        }
        // A good fix (below 100) after a poor one (above 299) is accepted at once.
        if (accuracy < 100.0f && lastAccuracy > 299.0f) {
            lastSwitchTime = now;
            lastFix = wrappedLocation;
            pendingSince = 0;
            return wrappedLocation;
        }
        // Any fix at or below 299 ends a pending run, even when a later branch holds the old fix.
        if (accuracy <= 299.0f) {
            pendingSince = 0;
        }
        // A move between 0.1 and 10 with accuracy above 5 is treated as jitter; the old fix stays
        // unless the new accuracy is more than 300 better, in which case the ratio of old to new
        // accuracy decides.
        if (distance < 10.0f && distance > 0.1 && accuracy > 5.0f) {
            if (diffAccuracy < -300.0f) {
                if (lastAccuracy / accuracy < 2.0f) {
                    adjustSource(lastFix);
                    return lastFix;
                }
                lastSwitchTime = now;
                lastFix = wrappedLocation;
                return wrappedLocation;
            }
            adjustSource(lastFix);
            return lastFix;
        }
        // Example: last accuracy 150 and new accuracy 450 give a difference of 300, so the old fix
        // is held until 30 s have passed since the last switch.
        if (diffAccuracy >= 300.0f) {
            if (useTime < 30000L) {
                adjustSource(lastFix);
                return lastFix;
            }
            lastSwitchTime = SystemClock.elapsedRealtime();
            lastFix = wrappedLocation;
            return wrappedLocation;
        }
        lastSwitchTime = SystemClock.elapsedRealtime();
        lastFix = wrappedLocation;
        return wrappedLocation;
    }

    /**
     * lastCallTime, lastSource and initialFix keep their values, so a call made within 30 s of a
     * reset still goes through the full checks.
     */
    public final void reset() {
        lastFix = null;
        lastSwitchTime = 0;
        pendingSince = 0;
        lastAltFix = null;
        lastRawTime = 0;
    }
}
