/*
 * Base for requests that carry a payload. send() makes sure the shared RequestGuard exists, starts
 * the launcher with this request, and sends the URL and params through a new HttpClient, returning
 * the response bytes. filterEntries() serves subclasses that are also ContextHolder and copies out
 * the listener entries whose check is negative.
 */
package app.map;

import android.text.TextUtils;

import app.launcher.CoroutineLauncher;
import app.secure.prefs.StatsReporter;
import app.net.Response;

import java.util.ArrayList;

public abstract class AbstractRequest<T, V> extends BaseRequest {

    public final T data;
    public int deviceType;
    public int retry;

    /**
     * After these steps, retry is 1 and deviceType is 2.
     */
    public AbstractRequest(T t) {
        retry = 1;
        deviceType = 0;
        retry = 1;
        deviceType = 2;
        data = t;
    }


    public final byte[] send() throws SwitchMap {
        // Created once under the class lock; a failing constructor is only printed, and send
        // continues.
        synchronized (RequestGuard.class) {
            try {
                if (RequestGuard.instance == null) {
                    RequestGuard.instance = new RequestGuard();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        Response response;
        try {
            CoroutineLauncher.start(this);
            HttpClient httpClient = new HttpClient(connectTimeout, readTimeout, proxy == null ? null : proxy, false);
            response = httpClient.execute(this.getUrl(), !TextUtils.isEmpty(""), "", this.getParams(), null);
        } catch (SwitchMap switchMap) {
            throw switchMap;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new SwitchMap("未知的错误");
        }
        return (byte[]) response.data;
    }


    public final ArrayList filterEntries(byte[] bytes) {
        // Needs this request to be a ContextHolder whose data is an ArrayList of ListenerHolder.
        ContextHolder holder = (ContextHolder) this;
        ArrayList list = null;
        Object data = holder.data;
        if (data != null && bytes != null) {
            try {
                int size = ((ArrayList) data).size();

                for (int i = 0; i < size; ++i) {
                    ListenerHolder listenerHolder = (ListenerHolder) ((ArrayList) data).get(i);
                    if (holder.check(bytes, listenerHolder) < 0) {
                        if (list == null) {
                            list = new ArrayList();
                        }

                        ListenerHolder cpListenerHolder = new ListenerHolder(listenerHolder);
                        if (holder.settings.enabled) {
                            int count = cpListenerHolder.count;
                            // With settings enabled, counts of 10 or more are reported: 10
                            // reports, 9 does not.
                            if (count > 9) {
                                StatsReporter.report(cpListenerHolder.name, cpListenerHolder.source, count);
                            }
                        }

                        list.add(cpListenerHolder);
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        // Null when the inputs are null or nothing matched. A failure partway through keeps the
        // copies gathered so far.
        return list;
    }
}
