/*
 * Builds a JSON request that describes the device, the loader's model name and its cached version,
 * and sends it through the shared request handler. The loader's prepareModel and prepareArea hooks
 * are called while the request is being built. On a response, the status is logged and, for a 200
 * with a body, the parsed message status is logged too. The loader's loading flag is cleared in
 * the callback, or in the catch block if building or submitting fails.
 */
package app.model2;

import core.Services;

import app.download.HttpRequest;
import app.download.RequestHandler;

import logging.Logger2;

import modelinfo.MessageParser;
import modelinfo.ModelResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import app.state.HttpResponse;

import app.sdkinfo.SdkInfo;

import storage.StringUtils;

public final class ModelLoadTask implements Runnable {
    /**
     * Supplies the url, the model name, the two prepare hooks and the loading flag that this task
     * clears.
     */
    public final ModelLoader loader;
    /**
     * The only constructor sets this to false, so the stored eTag is always sent.
     */
    public final boolean cacheDisabled;

    @Override
    public final void run() {
        try {
            final HttpRequest httpRequest = new HttpRequest();
            // The body is the raw bytes of the JSON text, sent with the octet-stream content type.
            httpRequest.putHeader("Content-Type", "application/octet-stream");
            httpRequest.addSignatureHeaders();
            httpRequest.url = loader.url;

            final JSONObject commonObj = new JSONObject();
            commonObj.put("adiu", SdkInfo.getAdiuId());
            commonObj.put("oaid", SdkInfo.getOaid());
            commonObj.put("diu", SdkInfo.getSessionId());
            commonObj.put("utdid", SdkInfo.getTrackingId());
            commonObj.put("brand", SdkInfo.getSessionKey());
            commonObj.put("model", SdkInfo.getDeviceModel());
            // JSONObject.put replaces an existing key, so this value overwrites the brand put a
            // few lines above.
            commonObj.put("brand", SdkInfo.getDeviceBrand());
            commonObj.put("osVer", SdkInfo.getOsApiLevel());
            commonObj.put("productVer", SdkInfo.getAppId());
            commonObj.put("productName", SdkInfo.getSourceName());
            commonObj.put("adcode", SdkInfo.getVersionTag());

            final JSONObject alg1Obj = new JSONObject();
            alg1Obj.put("name", loader.modelName);
            alg1Obj.put("version", "1.0.00");

            final JSONArray algJsonArray = new JSONArray();
            algJsonArray.put(alg1Obj);

            final JSONObject alg2Obj = new JSONObject();
            alg2Obj.put("algName", loader.modelName);
            // The key is built from the model name; for this loader it is
            // model_eTag_gnss_cn0_model, and it defaults to empty when nothing is stored.
            alg2Obj.put("version", cacheDisabled ? "" : StringUtils.getString("model_eTag_" + loader.modelName, ""));

            final JSONArray modelVersionListJsonArray = new JSONArray();
            modelVersionListJsonArray.put(alg2Obj);

            final JSONObject area2Obj = new JSONObject();
            loader.prepareModel();
            area2Obj.put("id", 0);
            area2Obj.put("modelVersionList", modelVersionListJsonArray);

            final JSONArray areaJsonArray = new JSONArray();
            areaJsonArray.put(area2Obj);

            final JSONObject postObj = new JSONObject();
            postObj.put("license", "YOUR_LICENSE_KEY");
            postObj.put("common", commonObj);
            postObj.put("algorithmList", algJsonArray);

            loader.prepareArea();
            postObj.put("areaLevel", 3);
            postObj.put("areaList", areaJsonArray);

            // getBytes with no argument encodes using the platform's default charset.
            httpRequest.body = (postObj.toString().getBytes());
            Services.getRequestHandler().execute(httpRequest, new RequestHandler.ResponseCallback() {
                @Override
                public final void onResponse(final HttpResponse httpResponse, final HttpRequest httpRequest1) {
                    Logger2.logInfo("ModelLoader", "model download response:" + (httpResponse == null ? "no res" : httpResponse.statusCode));
                    if (httpResponse != null) {
                        // The bytes are read from the headerLog field and parsed only when present
                        // with a status of 200.
                        final byte[] body = (byte[]) httpResponse.headerLog;
                        if (body != null && httpResponse.statusCode == 200) {
                            try {
                                // A parse failure is caught here, so the flag below is still
                                // cleared.
                                Logger2.logError("ModelLoader", "model info error\uff1a0," + MessageParser.parse(ModelResponse.DEFAULT, body).status);
                            } catch (Throwable e) {
                                Logger2.logErrorWithThrowable("ModelLoader", e);
                            }
                        }
                    }

                    // Cleared on every response, including a null response and any status other
                    // than 200.
                    loader.loading = false;
                }
            });
            // After a successful submit, only the callback clears the loading flag.
            return;
        } catch (Throwable e) {
            // Any exception while building or submitting the request clears the flag here.
            loader.loading = false;
            Logger2.logErrorWithThrowable("ModelLoader", e);
        }
    }

    public ModelLoadTask(final ModelLoader modelLoader) {
        this.loader = modelLoader;
        this.cacheDisabled = false;
    }
}
