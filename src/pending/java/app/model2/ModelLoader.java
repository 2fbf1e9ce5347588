/*
 * Abstract base that fixes the model name and endpoint and creates a handler wrapper. Subclasses
 * implement the two prepare hooks, which ModelLoadTask calls while building its request.
 */
package app.model2;

import app.AppContext;

import callback.CallbackFactory;

import core.Services;

import app.thread.HandlerFactory;
import app.thread.HandlerWrapper;

public abstract class ModelLoader {
    /**
     * volatile, so a write made on one thread is seen by reads on other threads.
     */
    public volatile boolean loading;
    public final HandlerWrapper service;
    public final String modelName;
    public final String url;

    public abstract void prepareArea();

    public abstract void prepareModel();

    public ModelLoader(final AppContext appContext) {
        this.modelName = "gnss_cn0_model";
        this.url = "https://aloc-modeldata.amap.com/model/get";
        this.service = CallbackFactory.create((HandlerFactory) Services.handlerSource, appContext, null);
    }
}
