/*
 * Form state and submit flow for a product or exhibit release. The screen's fields live in
 * LiveData. DetailLoadCallback fills them from a fetched product, and uploadAndRelease starts a
 * submission by splitting pictures into local files and hosted URLs, then launching
 * ReleaseSubmitCoroutine on the main dispatcher. That coroutine validates the input and either
 * submits directly or uploads the files first, in which case UploadImageCallback submits
 * afterwards. Both routes end in access$submitProduct, which picks the exhibit or product callback
 * by type; those callbacks, and UploadFailureCoroutine, write the loading, submitting and success
 * flags back here.
 */
package app.release;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import ui.base.BaseViewModel;
import app.format2.ActivityUtil;
import app.geo.Enums;
import imaging.BitmapUtils;
import livedata.SimpleVersionedLiveData;
import media.BitmapLoader;
import storage.StoragePaths;

import com.easy.core.AppConfig;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.AttributeList;
import com.milaren.asp.response.Attributes;
import com.milaren.asp.response.PictureList;
import com.milaren.asp.response.ProductCategory;
import com.milaren.asp.response.UrlItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;


import kotlinx.coroutines.CoroutineScopeKt;

public final class ReleaseViewModel extends BaseViewModel {
    
    public final MutableLiveData<ArrayList<AttributeList>> attributes;
    public final MutableLiveData<Boolean> isSubmitting;
    public final MutableLiveData<String> location;
    public final MutableLiveData<String> materialId;
    public final MutableLiveData<String> materialName;
    public final MutableLiveData<String> maxPrice;
    public final MutableLiveData<String> minPrice;
    /**
     * Cache subdirectory for re-encoded pictures awaiting upload; UploadImageCallback clears it
     * after a successful submit.
     */
    public final String imageDir;
    public final MutableLiveData<String> openStatus;
    public final MutableLiveData<ArrayList<PictureList>> pictures;
    public final MutableLiveData<String> productDetail;
    /**
     * Empty until a product is loaded. It is sent as the request id, and reset to empty on submit
     * in typeCopy mode.
     */
    public String productId;
    public final MutableLiveData<String> productNum;
    public final MutableLiveData<String> productProfile;
    /**
     * Set by the submit callbacks: true on success, false on error.
     */
    public final SimpleVersionedLiveData<Boolean> submitSuccess;
    /**
     * Only "typeCopy" changes behavior in this code: it clears productId before submitting.
     */
    public String mode = "create";
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    /**
     * Null until a category is chosen; a missing category or id is sent as an empty categoryId.
     */
    public ProductCategory selectedCategory;
    /**
     * Compared with "exhibit" at submit time to pick the request branch and its callback.
     */
    public final MutableLiveData<String> type = new MutableLiveData<>("");

    public ReleaseViewModel() {
        Boolean bool = false;
        this.isSubmitting = new MutableLiveData<>(bool);
        this.submitSuccess = new SimpleVersionedLiveData<>(bool);
        this.productProfile = new MutableLiveData<>("");
        this.minPrice = new MutableLiveData<>("");
        this.maxPrice = new MutableLiveData<>("");
        this.productNum = new MutableLiveData<>("");
        this.productDetail = new MutableLiveData<>("");
        // openStatus starts as "open", the same value a null status falls back to at submit.
        this.openStatus = new MutableLiveData<>("open");
        this.pictures = new MutableLiveData<>();
        this.attributes = new MutableLiveData<>();
        this.location = new MutableLiveData<>("");
        this.productId = "";
        this.materialId = new MutableLiveData<>("");
        this.materialName = new MutableLiveData<>("");
        // AppConfig is created lazily, with double-checked locking, if no earlier caller has built
        // it.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        Context applicationContext = appConfig.getApplication().getApplicationContext();
        // uploadAndRelease writes pictures under this path, which gives one place to clear
        // afterwards.
        this.imageDir = StoragePaths.cacheDir().concat("/release");
    }

    /**
     * Builds the signed add-or-edit request from the form. pictureJson is the picture JSON and
     * attributeJson the attribute JSON; nulls become empty strings, except openStatus, which becomes "open".
     */
    public static final void access$submitProduct(ReleaseViewModel releaseViewModel, String pictureJson, String attributeJson) {
        // A copy drops the loaded product's id, so the request is sent with an empty id instead.
        if (Intrinsics.areEqual(releaseViewModel.mode, "typeCopy")) {
            releaseViewModel.productId = "";
        }
        String title = releaseViewModel.title.getValue();
        String profile = releaseViewModel.productProfile.getValue();
        ProductCategory productCategory = releaseViewModel.selectedCategory;
        String categoryId;
        if (productCategory == null || (categoryId = productCategory.getId()) == null) {
            categoryId = "";
        }
        String minPrice = releaseViewModel.minPrice.getValue();
        String maxPrice = releaseViewModel.maxPrice.getValue();
        String productNum = releaseViewModel.productNum.getValue();
        String openStatus = releaseViewModel.openStatus.getValue();
        String location = releaseViewModel.location.getValue();
        String materialId = releaseViewModel.materialId.getValue();
        String materialName = releaseViewModel.materialName.getValue();
        String type = releaseViewModel.type.getValue();
        // Exact, case-sensitive match; a null type, or any other type, takes the product branch.
        if (kotlin.text.StringsKt.equals(type, "exhibit", false)) {
            String productId = releaseViewModel.productId;
            if (title == null) {
                title = "";
            }
            if (profile == null) {
                profile = "";
            }
            if (minPrice == null) {
                minPrice = "";
            }
            if (maxPrice == null) {
                maxPrice = "";
            }
            if (productNum == null) {
                productNum = "";
            }
            if (openStatus == null) {
                openStatus = "open";
            }
            if (location == null) {
                location = "";
            }
            if (materialId == null) {
                materialId = "";
            }
            if (materialName == null) {
                materialName = "";
            }
            ExhibitReleaseCallback exhibitReleaseCallback = new ExhibitReleaseCallback(releaseViewModel);
            // Both branches send the same thirteen fields; only the exhibit branch adds a type
            // field and uses ExhibitReleaseCallback.
            RequestParams requestParams = Enums.buildParams(productId, "id", title, "productTitle");
            requestParams.put(profile, "productProfile");
            requestParams.put(categoryId, "categoryId");
            requestParams.put(minPrice, "minPrice");
            requestParams.put(maxPrice, "maxPrice");
            requestParams.put(pictureJson, "pictureList");
            requestParams.put(attributeJson, "attributeList");
            requestParams.put(productNum, "productNum");
            requestParams.put(openStatus, "openStatus");
            requestParams.put(location, "location");
            requestParams.put(materialId, "materialId");
            requestParams.put(materialName, "materialName");
            requestParams.put("exhibit", "type");
            // The signed parameters go to addOrEditProduct, and the result reaches
            // exhibitReleaseCallback through enqueue.
            ApiClient.client.addOrEditProduct(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(exhibitReleaseCallback);
        } else {
            String productId = releaseViewModel.productId;
            if (title == null) {
                title = "";
            }
            if (profile == null) {
                profile = "";
            }
            if (minPrice == null) {
                minPrice = "";
            }
            if (maxPrice == null) {
                maxPrice = "";
            }
            if (productNum == null) {
                productNum = "";
            }
            if (openStatus == null) {
                openStatus = "open";
            }
            if (location == null) {
                location = "";
            }
            if (materialId == null) {
                materialId = "";
            }
            if (materialName == null) {
                materialName = "";
            }
            // Same fields as the exhibit branch but without a type field; the result goes to
            // ProductReleaseCallback.
            ProductReleaseCallback productReleaseCallback = new ProductReleaseCallback(releaseViewModel);
            RequestParams requestParams = Enums.buildParams(productId, "id", title, "productTitle");
            requestParams.put(profile, "productProfile");
            requestParams.put(categoryId, "categoryId");
            requestParams.put(minPrice, "minPrice");
            requestParams.put(maxPrice, "maxPrice");
            requestParams.put(pictureJson, "pictureList");
            requestParams.put(attributeJson, "attributeList");
            requestParams.put(productNum, "productNum");
            requestParams.put(openStatus, "openStatus");
            requestParams.put(location, "location");
            requestParams.put(materialId, "materialId");
            requestParams.put(materialName, "materialName");
            ApiClient.client.addOrEditProduct(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(productReleaseCallback);
        }
    }

    /**
     * Turns the picture and attribute rows into submit inputs, then launches validation and
     * submission. Pictures with a non-empty local path are decoded upright, converted to bytes and
     * written to imageDir, and their position in data goes into indices. Other rows with a
     * non-empty url become {id, url} JSON and stay in existingItems; rows with neither are
     * dropped. Example: data [hosted A, local B, hosted C] gives files [B'], indices [1] and
     * existingItems [A, C].
     */
    public final void uploadAndRelease(List<UrlItem> data, List<Attributes> data1) {
        try {
            JSONArray urlArray = new JSONArray();
            ArrayList<File> files = new ArrayList<>();
            ArrayList<Integer> indices = new ArrayList<>();
            ArrayList<UrlItem> existingItems = new ArrayList<>();
            for (UrlItem urlItem : data) {
                if (urlItem.getPath() != null) {
                    String localPath = urlItem.getPath();
                    Intrinsics.checkNotNull(localPath);
                    if (localPath.length() > 0) {
                        String localPath2 = urlItem.getPath();
                        Intrinsics.checkNotNull(localPath2);
                        byte[] encodeWebp = BitmapUtils.toBytes(BitmapLoader.loadBitmapUpright(localPath2));
                        // The directory may not exist yet, so it is created before the first
                        // write.
                        if (!new File(this.imageDir).exists()) {
                            new File(this.imageDir).mkdirs();
                        }
                        String localPath3 = this.imageDir + "/" + System.currentTimeMillis() + ".webp";
                        FileOutputStream fileOutputStream = new FileOutputStream(localPath3);
                        fileOutputStream.write(encodeWebp);
                        files.add(new File(localPath3));
                        fileOutputStream.close();
                        // Positions are recorded in data order, so indices is ascending, and the
                        // later insertion relies on this; for duplicate rows indexOf gives the
                        // position of the first equal row.
                        indices.add(Integer.valueOf(data.indexOf(urlItem)));
                        // continue skips the url check, so a row with a local path is never also
                        // sent as a hosted picture.
                        continue;
                    }
                }
                if (!ActivityUtil.isEmptyValue(urlItem.getUrl())) {
                    JSONObject imageJson = new JSONObject();
                    imageJson.put("id", urlItem.getId());
                    imageJson.put("url", urlItem.getUrl());
                    urlArray.put(imageJson);
                    existingItems.add(urlItem);
                }
            }
            JSONArray attributeArray = new JSONArray();
            for (Attributes attributes : data1) {
                // An attribute is kept only when both key and value are non-null and non-empty;
                // half-filled rows are dropped.
                if (attributes.getKey() != null && attributes.getKey().length() != 0 && attributes.getValue() != null && attributes.getValue().length() != 0) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("attributeName", attributes.getKey());
                    jSONObject2.put("attributeValue", attributes.getValue());
                    attributeArray.put(jSONObject2);
                }
            }
            String profile = this.productProfile.getValue();
            String minPrice = this.minPrice.getValue();
            String maxPrice = this.maxPrice.getValue();
            // Launched on the main dispatcher so the coroutine's LiveData setValue calls run on
            // the main thread; the file work above has already run on the calling thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReleaseSubmitCoroutine(files, urlArray, this, minPrice, maxPrice, attributeArray, existingItems, indices, null));
        } catch (Throwable e) {
            // Any exception, including checked IO or JSON ones, reaches the caller unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
