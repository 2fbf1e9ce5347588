/*
 * Runs on the model host's handler after FenceLoadCallback posts it, with mode holding the fetch
 * result code and fileName the delivered content. Code 1 parses that content into the host's tree
 * arrays at once. Any other code downloads cacheRoot + name + ".txt" and parses the response only
 * when that fetch reports code 1. Either way the status goes to AppGlobalState.lastStatus and
 * loaded is set false.
 */
package gnss.algo;

import al.CoroutineLauncher;
import app.download.HttpRequest;
import bj.AppGlobalState;
import app.location6.TaskExecutor;
import fetch.FetchJob;
import fetch.FetchManager;

/**
 * Runnable that loads the decision tree model from received content or by downloading it.
 */
public final class FenceLoadTask implements Runnable {
    public final FenceLoadCallback owner;
    public final int mode;
    public final String fileName;

    public FenceLoadTask(FenceLoadCallback owner, int mode, String fileName) {
        this.owner = owner;
        this.mode = mode;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // A one-element array, so the anonymous callback below can write the status that this
        // method reads.
        final int[] codeHolder = {0};
        if (mode == 1) {
            if (TreeModel.loadModel(owner.host, fileName, owner.path)) {
                codeHolder[0] = CoroutineLauncher.initModel(owner.path, owner.host.leftChildren, owner.host.rightChildren, owner.host.thresholds, owner.host.indices, owner.host.classes);
            }
            int status = codeHolder[0];
            // A failed parse leaves 0, which is recorded as 2; any nonzero code from initModel is
            // recorded unchanged.
            AppGlobalState.lastStatus = status == 0 ? 2 : status;
            owner.host.source = owner.path;
            owner.host.loaded = false;
        } else {
            String modelUrl = AppGlobalState.cacheRoot + owner.name + ".txt";
            // The request object is shared through owner.reporter, so each download overwrites its
            // url.
            owner.reporter.url = modelUrl;

            // shared fetch manager, created on first use
            if (FetchManager.instance == null) {
                synchronized (FetchManager.lock) {
                    if (FetchManager.instance == null) {
                        FetchManager.instance = new FetchManager();
                    }
                }
            }
            HttpRequest request = owner.reporter;
            FetchManager.Callback callback = new FetchManager.Callback() {

                @Override
                public void onResult(int resultCode, String content) {
                    if (resultCode == 1 && TreeModel.loadModel(owner.host, content, owner.path)) {
                        // This path passes owner.name to initModel and records it as source, where
                        // the direct path uses owner.path.
                        codeHolder[0] = CoroutineLauncher.initModel(owner.name, owner.host.leftChildren, owner.host.rightChildren, owner.host.thresholds, owner.host.indices, owner.host.classes);
                    }
                    int status = codeHolder[0];
                    AppGlobalState.lastStatus = status == 0 ? 2 : status;
                    owner.host.loaded = false;
                    owner.host.source = owner.name;
                }
            };
            TaskExecutor.submit(new FetchJob(callback, request));
        }
    }
}
