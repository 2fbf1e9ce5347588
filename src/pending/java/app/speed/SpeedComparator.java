/*
 * Decides whether a candidate server entry should replace the current one by comparing speed
 * values stored per key in SpeedProfiles, where the lower value wins. An entry whose key is
 * http_version_3 gets special rules when compared against an entry that is not.
 */
package app.speed;

import android.text.TextUtils;

import lk.ServerEntry;

/**
 * 地址加速比较器
 *
 */

public class SpeedComparator
{
    /**
     * Null entries and entries with an empty key lose early, and keys with no stored record use
     * the default speed of 600. For example, a new H3 entry at 700 against an old non-H3 entry at
     * 800 returns false even though 700 <= 800. An old H3 entry at 700 against a new non-H3 entry
     * at 800 returns true.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean shouldReplace(ServerEntry newServer, ServerEntry oldServer) {
        if (newServer == null) {
            return false;
        }

        if (oldServer == null) {
            return true;
        }

        final String newServerKey = SpeedProfiles.buildKey(newServer.key, newServer.host, newServer.address);
        final String oldServerKey = SpeedProfiles.buildKey(oldServer.key, oldServer.host, oldServer.address);

        if (TextUtils.isEmpty(newServerKey)) {
            return false;
        }
        if (TextUtils.isEmpty(oldServerKey)) {
            return true;
        }

        final SpeedProfiles.SpeedProfile newServerSpeedProfile = SpeedProfiles.INSTANCE.getProfile(newServerKey);
        final SpeedProfiles.SpeedProfile oldServerSpeedProfile = SpeedProfiles.INSTANCE.getProfile(oldServerKey);
        int newServerSpeed = newServerSpeedProfile.speed;
        int oldServerSpeed = oldServerSpeedProfile.speed;

        String newServerProtocol = newServer.key == null ? "" : newServer.key;
        String oldServerProtocol = oldServer.key == null ? "" : oldServer.key;

        if (newServerProtocol.equals("http_version_3") && !newServerProtocol.equals(oldServerProtocol)) {
            // H3 Boosting policy
            if (newServerSpeed < 600 - 400 && oldServerSpeed == 600) {
                return true;
            } else if (newServerSpeed > 600 && oldServerSpeed > 600 - 200) {
                return false;
            }
        } else if (oldServerProtocol.equals("http_version_3") && !newServerProtocol.equals(oldServerProtocol)) {
            // H3 Boosting policy
            if (oldServerSpeed < 600 - 400 && newServerSpeed == 600) {
                return false;
            } else if (oldServerSpeed > 600 && newServerSpeed > 600 - 200) {
                return true;
            }
        }

        // Otherwise replace when the new speed is not greater than the old one, so ties replace.
        return newServerSpeed <= oldServerSpeed;
    }
}
