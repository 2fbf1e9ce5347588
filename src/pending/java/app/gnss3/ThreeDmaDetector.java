/*
 * Prepares 3DMA detection from two downloads, a model archive and a fence list. The model
 * FileCache unpacks the archive beside itself and starts the native 3DMA engine through
 * NativeCore, counting failures. The FenceLoader parses Base64 rectangle fences into a shared list
 * and hands that list to a FenceChecker. isReady reports whether the model side is both marked
 * ready and initialized.
 */
package app.gnss3;

import location.SdkServices;
import app.codec.Base64Encoder;
import app.config.AppGlobalState;
import app.download.FileCache;
import app.fence.FenceChecker;
import app.fence.FenceLoader;
import app.fence.RectFence;
import app.listeners2.PathJoiner;
import threading.AppContext;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;
import app.util.StringUtils;
import android.text.TextUtils;
import com.autonavi.jni.location.security.NativeCore;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThreeDmaDetector {
    /**
     * A CopyOnWriteArrayList, so readers can iterate it while the fence loader appends to it.
     */
    public final CopyOnWriteArrayList<Fence> fences = new CopyOnWriteArrayList<>();
    public final HandlerWrapper locator;
    public final FileCache modelLoader;
    public final FenceLoader fenceLoader;
    public final AppContext looper;
    public final FenceChecker taskRunner;
    public volatile boolean fenceReady = false;
    public String modelDir = "";
    public boolean initialized = false;
    public boolean modelReady;
    /**
     * Counts consecutive native init failures; it resets to 0 on success, and onFileReady stops
     * trying once it reaches 5.
     */
    public int failCount;

    public ThreeDmaDetector(AppContext whereContext) {
        super();
        this.looper = whereContext;
        this.locator = SdkServices.handlerFactory.createHandlerWrapper(whereContext);
        String httpUrl = PathJoiner.join(new StringBuilder(), StringUtils.rootDir, "/3dma/model/V1");
        this.modelLoader = new FileCache(whereContext, "3dmaMode", httpUrl) {
            @Override
            public final String getBaseDir() {
                // When SdkInfo.sourceType is 8 a fixed address is used; otherwise the address
                // comes from AppGlobalState.modelUrl.
                return SdkInfo.sourceType == 8 ? "https://gnss-models.example/gnss-3model" : AppGlobalState.modelUrl;
            }

            @Override
            public final void onFileReady(File file, boolean overwrite) {
                if(SdkInfo.sourceType == 8) {
                    Logger2.debug("GnssAlgo3DMADetector", "mModelDownLoader parseFile, file" + file.getAbsolutePath());
                }

                if(file == null) {
                    return;
                }

                String path = file.getAbsolutePath();
                // The unpack directory is the archive path cut at "m.zip" with "out" added, so
                // "/d/3dma/m.zip" gives "/d/3dma/out".
                ThreeDmaDetector.this.modelDir = path.substring(0, path.indexOf("m.zip")) + "out";
                File[] files = new File(ThreeDmaDetector.this.modelDir).listFiles();
                boolean unpacked = true;
                // An unreadable directory, or one with fewer than three entries, counts as not yet
                // unpacked.
                if (files == null || files.length < 3) {
                    unpacked = false;
                }

                // Unzips when nothing is unpacked yet or when the download replaced the file. An
                // unzip error leaves unpacked unchanged, so a missing directory still ends the
                // method below.
                if(!unpacked || overwrite) {
                    try {
                        StringUtils.unzip(file.getAbsolutePath(), ThreeDmaDetector.this.modelDir);
                        unpacked = true;
                    }
                    catch(Throwable e) {
                    }
                }

                if(!unpacked) {
                    return;
                }

                // The native engine is started at most once per detector, and no more attempts are
                // made after five failures in a row.
                if(ThreeDmaDetector.this.initialized) {
                    return;
                }

                if(ThreeDmaDetector.this.failCount >= 5) {
                    return;
                }

                String dir = ThreeDmaDetector.this.modelDir;
                int result = -1;
                try {
                    result = NativeCore.init3DMA(dir);
                }
                catch(Throwable e) {
                    Logger2.error("a", e);
                }

                if(SdkInfo.sourceType == 8) {
                    Logger2.debug("GnssAlgo3DMADetector", "init3DMA:" + ThreeDmaDetector.this.modelDir + ", init:" + result);
                }

                // Only a native result of 1 counts as success. A thrown error keeps result at -1
                // and adds one to failCount.
                ThreeDmaDetector.this.initialized = result == 1;
                ThreeDmaDetector.this.failCount = ThreeDmaDetector.this.initialized ? 0 : ThreeDmaDetector.this.failCount + 1;
            }
        };
        String fenceUrl = PathJoiner.join(new StringBuilder(), StringUtils.rootDir, "/3dma/fences");
        this.fenceLoader = new FenceLoader(whereContext, "3dmaFence", fenceUrl) {
            @Override
            public final String getBaseDir() {
                // Makes the same choice as the model loader, with AppGlobalState.fenceUrl as the
                // fallback.
                return SdkInfo.sourceType == 8 ? "https://gnss-models.example/gnss-3fence" : AppGlobalState.fenceUrl;
            }

            @Override
            public final void load(File file) {
                if(SdkInfo.sourceType == 8) {
                    Logger2.debug("GnssAlgo3DMADetector", "mFenceLoader parseFile, file" + file.getAbsolutePath());
                }

                if(file == null) {
                    Logger2.info("GnssAlgo3DMADetector", "file is null");
                    return;
                }

                String content = StringUtils.readFile(file);
                if(TextUtils.isEmpty(content)) {
                    Logger2.info("GnssAlgo3DMADetector", "file read is null");
                    return;
                }

                try {
                    JSONArray array = new JSONArray(content);
                    int index;
                    for(index = 0; index < array.length(); ++index) {
                        try {
                            JSONObject item = (JSONObject) array.get(index);
                            // Items whose "fence" text is empty or fails to parse are skipped, and
                            // a bad item does not stop the loop.
                            Fence fence = Fence.parse(item.optString("fence", ""));
                            if (fence != null) {
                                fence.md5Id = item.optString("md5id", "");
                                ThreeDmaDetector.this.fences.add(fence);
                            }
                        } catch(Exception e) {
                        }
                    }

                    // Fences are appended, not replaced, so each load adds to the list. fenceReady
                    // is set once any fence exists, and the checker gets the list even when it is
                    // empty.
                    if(ThreeDmaDetector.this.fences.size() > 0) {
                        ThreeDmaDetector.this.fenceReady = true;
                    }

                    ThreeDmaDetector.this.taskRunner.setFences(ThreeDmaDetector.this.fences);
                }
                catch(Exception e) {
                }
            }

            @Override
            public final boolean isSubDirEnabled() {
                return true;
            }
        };
        this.taskRunner = new FenceChecker("3dma", 2);
    }

    public final boolean isReady() {
        // True only when modelReady and initialized are both true.
        return !this.modelReady || !this.initialized ? false : true;
    }

    public static final class Fence extends RectFence {
        public String md5Id;

        public Fence(double x1, double x2, double y1, double y2) {
            super(x1, x2, y1, y2);
            this.md5Id = "";
        }

        // The value is Base64 text of four comma-separated coordinates.
        public static Fence parse(String value) {
            Fence fence = null;
            if(SdkInfo.sourceType == 8) {
                Logger2.debug("GnssAlgo3DMADetector", "getLocationFenceFromString" + value);
            }

            if(TextUtils.isEmpty(value)) {
                return fence;
            }

            try {
                // The decoded parts are read as x1, y1, x2, y2 and passed as (x1, x2, y1, y2), so
                // "1,2,3,4" builds Fence(1, 3, 2, 4). Fewer than four parts or a parse error
                // returns null.
                String[] parts = new String(Base64Encoder.decode(value.getBytes(), 2)).split(",");
                if(parts.length >= 4) {
                    double x1 = Double.parseDouble(parts[0].trim());
                    double y1 = Double.parseDouble(parts[1].trim());
                    double x2 = Double.parseDouble(parts[2].trim());
                    fence = new Fence(x1, x2, y1, Double.parseDouble(parts[3].trim()));
                }
            }
            catch(Exception e) {
                Logger2.exception(e);
            }

            return fence;
        }
    }
}
