/*
 * Wraps another RequestHandler so that configured gateway rules apply to every request path. The
 * constructor submits a task that reads the "gateway" JSON into a LocalGateway: the enable flags,
 * a host rewrite map and limit strategies loaded from preferences. Whenever the gateway is
 * enabled, each request path first asks checkLimit, which can return a LimitResult that replaces
 * the real response. Otherwise the request goes to the delegate, and its response goes to
 * applyServerLimit. The config task writes the same gatewayState that the request methods read.
 */
package app.gateway;

import android.content.SharedPreferences;

import config.ServiceLocator;
import app.cloud.ServiceTask;
import app.download.HttpRequest;
import app.download.RequestHandler;
import prefs.PrefStore;
import location.SdkContext;
import app.state.HttpResponse;
import app.location5.SharedUtil;
import logging.Logger2;
import android.text.TextUtils;

import gateway.limit.LimitResult;
import gateway.limit.LocalGateway;
import gateway.limit.TimeLimitStrategy;

import java.util.Map;

import org.json.JSONObject;

public final class GatewayRouter implements RequestHandler {
    /**
     * Performs the real work; every call reaches it unless a limit short-circuits the request
     * first.
     */
    public final RequestHandler delegate;
    /**
     * Holds LocalGateway's defaults until the config task's apply runs, and is rebuilt in place on
     * each later apply.
     */
    public final LocalGateway gatewayState;

    public GatewayRouter(RequestHandler delegate) {
        this.delegate = delegate;
        this.gatewayState = new LocalGateway();
        // The task runs on SdkContext.scheduler, and each apply rebuilds the state from the
        // current config.
        ServiceLocator.ConfigAccessor.config.submit(new ServiceTask("gateway") {
            @Override
            public final void reset() {
            }

            @Override
            public final void apply() {
                // All flags start false, so a missing key, a null JSON or an exception while
                // reading leaves the whole gateway off.
                boolean enabled = false;
                boolean domainpxy = false;
                boolean limit = false;
                String domainPairs = null;
                try {
                    JSONObject json = ServiceLocator.ConfigAccessor.config.getJson("gateway", new JSONObject());
                    if (json != null) {
                        enabled = json.optBoolean("enable", false);
                        // The sub-flags are read only when enable is true, and domainpairs only
                        // when domainpxy is also true.
                        if (enabled) {
                            domainpxy = json.optBoolean("domainpxy", false);
                            limit = json.optBoolean("limit", false);
                            if (domainpxy) {
                                domainPairs = json.optString("domainpairs", "");
                            }
                        }
                    }
                } catch (Exception e) {
                }
                LocalGateway gateway = GatewayRouter.this.gatewayState;
                gateway.enabled = enabled;
                // Each derived flag is ANDed with enabled; for example enable=false with
                // limit=true gives limitEnabled false.
                gateway.hostRewriteEnabled = enabled && domainpxy;
                gateway.limitEnabled = enabled && limit;
                // Cleared on every apply, so pairs dropped from the config do not survive a
                // reload.
                gateway.hostMap.clear();
                if (gateway.hostRewriteEnabled && !TextUtils.isEmpty(domainPairs)) {
                    try {
                        // Pairs are split on "&" and source from target on "_". For example
                        // "a.com_b.com&c.com_d.com" maps a.com to b.com and c.com to d.com. A pair
                        // with no "_" is skipped, text after a second "_" is ignored, and a
                        // repeated source keeps the last target.
                        String[] lines = domainPairs.split("&");
                        for (String pair : lines) {
                            String[] items = pair.split("_");
                            // This one host is never added as a rewrite source, whatever the
                            // config says.
                            if (items.length > 1 && !"control.aps.amap.com".equals(items[0])) {
                                gateway.hostMap.put(items[0], items[1]);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Restore persisted limit strategies once, dropping the expired ones
                if (gateway.limitEnabled && !gateway.strategiesLoaded) {
                    // The flag is set before loading, so later applies on this instance skip the
                    // load even if it failed part way or limit was toggled.
                    gateway.strategiesLoaded = true;
                    try {
                        gateway.strategies.clear();
                        Map<String, ?> entries = null;
                        PrefStore store = (PrefStore) SharedUtil.getSettings();
                        // getAll is read while holding the store's monitor.
                        synchronized (store) {
                            SharedPreferences prefs = store.prefs;
                            if (prefs != null) {
                                try {
                                    entries = prefs.getAll();
                                } catch (Exception e) {
                                    Logger2.logWarning("LocationKeyValue", e);
                                }
                            }
                        }
                        for (String key : entries.keySet()) {
                            if (!TextUtils.isEmpty(key) && key.startsWith("GATEWAY_STRATEGY_")) {
                                // The strategy name is the key with the prefix removed; for
                                // example "GATEWAY_STRATEGY_foo" gives "foo".
                                String name = key.replace("GATEWAY_STRATEGY_", "");
                                TimeLimitStrategy strategy = new TimeLimitStrategy(name);
                                strategy.load();
                                // A strategy with no remaining time is destroyed rather than kept.
                                if (strategy.getRemainingMillis() > 0L) {
                                    gateway.strategies.put(name, strategy);
                                    continue;
                                }
                                Logger2.logInfo("LocalGateway", "limit strategy delete when init of " + name);
                                strategy.destroy();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Logs the three resulting flags after every apply.
                Logger2.logInfo("LocalGateway", "update enable:" + gateway.enabled + "，domain:" + gateway.hostRewriteEnabled + "，limit:" + gateway.limitEnabled);
            }
        }, SdkContext.scheduler);
    }

    @Override
    public final HttpResponse getResponse(HttpRequest request) {
        if (this.gatewayState.enabled) {
            LimitResult limit = this.gatewayState.checkLimit(request);
            // A non-null LimitResult becomes the response itself, and the delegate is never
            // called.
            if (limit != null) {
                return limit;
            }
        }
        HttpResponse response = this.delegate.getResponse(request);
        if (this.gatewayState.enabled) {
            // Passes the delegate's response to the gateway so it can record limits from the
            // server reply for later requests.
            this.gatewayState.applyServerLimit(response, request);
        }
        return response;
    }

    @Override
    public final HttpResponse getCachedResponse(HttpRequest request) {
        // Follows the same check, forward and record steps as getResponse, but for the cached
        // path.
        if (this.gatewayState.enabled) {
            LimitResult limit = this.gatewayState.checkLimit(request);
            if (limit != null) {
                return limit;
            }
        }
        HttpResponse response = this.delegate.getCachedResponse(request);
        if (this.gatewayState.enabled) {
            this.gatewayState.applyServerLimit(response, request);
        }
        return response;
    }

    @Override
    public final void cancel(HttpRequest data) {
        // Cancellation skips all gateway checks.
        this.delegate.cancel(data);
    }

    @Override
    public final void execute(HttpRequest request, RequestHandler.ResponseCallback callback) {
        // Runs dispatch with syncExecute true, so the delegate's execute is used.
        dispatch(request, callback, true);
    }

    @Override
    public final void enqueue(HttpRequest request, RequestHandler.ResponseCallback callback) {
        // Runs dispatch with syncExecute false, so the delegate's enqueue is used.
        dispatch(request, callback, false);
    }

    /**
     * When a request is blocked, the caller's callback runs at once on the calling thread with the
     * LimitResult, and the delegate is never reached.
     */
    public final void dispatch(HttpRequest request, final RequestHandler.ResponseCallback callback, boolean syncExecute) {
        if (this.gatewayState.enabled) {
            LimitResult limit = this.gatewayState.checkLimit(request);
            if (limit != null) {
                callback.onResponse(limit, request);
                return;
            }
        }
        RequestHandler.ResponseCallback responseCallback = new RequestHandler.ResponseCallback() {
            @Override
            public final void onResponse(HttpResponse response, HttpRequest request) {
                // The caller sees the response before applyServerLimit runs, so limits learned
                // here affect only later requests. They are applied only for a non-null response
                // whose contentLength is 0 while the gateway is still enabled.
                callback.onResponse(response, request);
                if (response != null && response.contentLength == 0 && GatewayRouter.this.gatewayState.enabled) {
                    GatewayRouter.this.gatewayState.applyServerLimit(response, request);
                }
            }
        };
        if (syncExecute) {
            this.delegate.execute(request, responseCallback);
        } else {
            this.delegate.enqueue(request, responseCallback);
        }
    }
}
