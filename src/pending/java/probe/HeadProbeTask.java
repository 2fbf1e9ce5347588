/*
 * Runs a queued task that sends an HTTP HEAD request to every configured probe URL at once and
 * reports a single result through the dispatcher. Each URL gets its own done flag, shared by a
 * ProbeListener and a TimeoutTask, so whichever of response or timeout arrives first counts for
 * that URL. All URLs share one ProbeState through their CompletionGates, which forward only one
 * result.
 */
package probe;

import app.cache.CacheItem;

import client.HttpClient;

import config.ProbeConfig;

import app.download.HttpRequest;
import http.ResponseParser;

import java.util.concurrent.TimeUnit;

import queue.RequestQueue;

public final class HeadProbeTask implements RequestQueue.Task<CacheItem> {
    @Override
    public void run(RequestQueue.Dispatcher callback) {
        final CallbackAdapter legacy = new CallbackAdapter(callback);

        // 从探测配置中取待探测的地址
        final String[] urls = ProbeConfig.probeUrls;
        // With no URLs, null is delivered at once so the queue still gets an answer.
        if (urls == null || urls.length == 0) {
            legacy.onResult(null);
            return;
        }

        // Copying the array keeps total fixed even if the configured list changes while the probes
        // run.
        final String[] testUrls = urls.clone();
        final ProbeRegistry.ProbeState probeState = new ProbeRegistry.ProbeState();
        probeState.total = testUrls.length;
        probeState.completed = 0;
        probeState.finished = false;

        for (String url : testUrls) {
            final CompletionGate gateCallback = new CompletionGate(probeState, legacy);

            // A one-element array serves as a mutable flag and lock shared by the listener and the
            // timeout task.
            final boolean[] done = new boolean[]{false};
            // Used both as the schedule delay in seconds and as each of the three timeout values
            // of the request.
            int timeout = ProbeConfig.current.timeoutSeconds; // 超时调度按秒计

            final CacheItem in = new CacheItem();
            in.start();

            final TimeoutTask timeoutTask = new TimeoutTask(done, in, gateCallback);

            ProbeRegistry.executor.schedule(timeoutTask, timeout, TimeUnit.SECONDS);

            final HttpRequest request = new HttpRequest(url, "HEAD", null, null, timeout, timeout, timeout);

            new HttpClient().send(request, new ResponseParser.Options(null, true), null, new ProbeListener(done, url, gateCallback));
        }
    }
}
