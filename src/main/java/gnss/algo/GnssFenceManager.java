/*
 * Sets up a FenceLoader for GNSS fences under the fences/gnss folder of StringUtils.baseDir,
 * reading its sub-directory switch and base directory from AppGlobalState on each call. Its load
 * step reads a JSON array and turns each element's "fence" text into a GnssFence carrying that
 * element's "md5id". It then replaces the fences in store with the whole list.
 */
package gnss.algo;

import app.util.StringUtils;
import android.text.TextUtils;
import app.config.AppGlobalState;
import app.fence.FenceChecker;
import app.fence.FenceLoader;
import threading.AppContext;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wrapper around FenceLoader for GNSS fences.
 */
public final class GnssFenceManager {
    public final FenceLoader loader;
    public final FenceChecker store = new FenceChecker();
    public boolean ready;
    public GnssFence current;


    public GnssFenceManager(final AppContext context) {

        String dir = StringUtils.baseDir + "/fences/gnss";
        loader = new FenceLoader(context,"GnssAs",dir) {
            @Override
            public boolean isSubDirEnabled() {
                return AppGlobalState.fenceEnabled;
            }

            @Override
            public String getBaseDir() {
                return  AppGlobalState.fenceTag;
            }

            @Override
            public void load(File dir) {
                if (dir == null) {
                    return;
                }
                String content = StringUtils.readFileToString(dir);
                // A missing file or blank content returns without calling setFences, so store
                // keeps the fences it already had.
                if ((content == null || TextUtils.getTrimmedLength(content) == 0)) {
                    return;
                }
                try {
                    JSONArray array = new JSONArray(content);
                    ArrayList<GnssFence> fences = new ArrayList<>();
                    for (int i = 0;i<array.length(); i+= 1) {
                        JSONObject obj = (JSONObject) array.get(i);
                        GnssFence fence = GnssFence.fromString(obj.optString("fence", null));
                        fence.md5Id = obj.optString("md5id", "");
                        fences.add(fence);
                    }

                    // Reached only after every element has parsed; any exception, such as an
                    // element that is not a JSON object, skips this call, so a partial list is
                    // never installed.
                    GnssFenceManager.this.store.setFences(fences);

                } catch (Exception e) {
                    // malformed fence data is ignored
                }
            }
        };

    }


}
