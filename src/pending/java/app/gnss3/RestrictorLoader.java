/*
 * Fetches and parses the restrictor fence file for RestrictorManager. FenceLoader does the
 * fetching and calls load with the local file. load decodes paired gps and net fences from a JSON
 * array into the manager's two lists, then marks the manager ready. getBaseDir reads the manager's
 * url on each call, so the url taken from config in RestrictorManager.start is the one used.
 */
package app.gnss3;

import app.fence.FenceLoader;
import threading.AppContext;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.util.StringUtils;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RestrictorLoader extends FenceLoader {
    public final RestrictorManager manager;

    public RestrictorLoader(RestrictorManager restrictor, String whereHttpUrl, AppContext whereContext) {
        super(whereContext, "GnssRestrictor", whereHttpUrl);
        this.manager = restrictor;
    }

    @Override
    public final String getBaseDir() {
        return this.manager.url;
    }

    @Override
    public final boolean isSubDirEnabled() {
        return true;
    }

    @Override
    public final void load(File file) {
        JSONArray array;
        // A missing file is reported through StatsReporter and an empty one is only logged;
        // neither path changes ready.
        if(file == null) {
            StatsReporter.report(110153, "file is null".getBytes());
        }
        else {
            String content = StringUtils.readFile(file);
            if (TextUtils.isEmpty(content)) {
                Logger2.info("110153", "file read is null");
                return;
            }

            try {
                array = new JSONArray(content);
                for (int index = 0; index < array.length(); index++) {
                    try {
                        JSONObject item = (JSONObject) array.get(index);
                        // Each item carries Base64 "gps" and "net" fences. A pair is stored only
                        // when the gps one parses, which keeps index i of fences matched with
                        // index i of fenceStates. An item that throws is skipped.
                        RestrictorManager.RestrictorFence gpsFence = RestrictorManager.RestrictorFence.parse(item.optString("gps", null));
                        RestrictorManager.RestrictorFence netFence = RestrictorManager.RestrictorFence.parse(item.optString("net", null));
                        netFence.md5Id = item.optString("md5id", "");
                        if (gpsFence != null) {
                            this.manager.fences.add(gpsFence);
                            this.manager.fenceStates.add(netFence);
                        }
                    } catch (Exception e) {
                    }
                }

                // The lists are only appended to here, so repeated loads add up. ready needs at
                // least one pair and equal list sizes, and a JSON parse failure leaves it
                // unchanged.
                if (this.manager.fences.size() > 0 && this.manager.fences.size() == this.manager.fenceStates.size()) {
                    this.manager.ready = true;
                }
                Logger2.info("110153", "is ready: " + this.manager.ready + "," + this.manager.fences.size() + "," + SdkInfo.getVersionTag());
            } catch (Exception e) {
            }
        }
    }
}
