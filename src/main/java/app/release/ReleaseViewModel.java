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

/**
 * State for the product and exhibit release form, plus the upload-then-submit flow.
 */
public final class ReleaseViewModel extends BaseViewModel {
    
    public final MutableLiveData<ArrayList<AttributeList>> attributes;
    public final MutableLiveData<Boolean> isSubmitting;
    public final MutableLiveData<String> location;
    public final MutableLiveData<String> materialId;
    public final MutableLiveData<String> materialName;
    public final MutableLiveData<String> maxPrice;
    public final MutableLiveData<String> minPrice;
    public final String imageDir;
    public final MutableLiveData<String> openStatus;
    public final MutableLiveData<ArrayList<PictureList>> pictures;
    public final MutableLiveData<String> productDetail;
    public String productId;
    public final MutableLiveData<String> productNum;
    public final MutableLiveData<String> productProfile;
    public final SimpleVersionedLiveData<Boolean> submitSuccess;
    /**
     * Mode "typeCopy" clears productId before submitting, so the copy is sent with an empty id.
     */
    public String mode = "create";
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public ProductCategory selectedCategory;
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
        // openStatus starts as "open"; submit also falls back to "open" when it is null.
        this.openStatus = new MutableLiveData<>("open");
        this.pictures = new MutableLiveData<>();
        this.attributes = new MutableLiveData<>();
        this.location = new MutableLiveData<>("");
        this.productId = "";
        this.materialId = new MutableLiveData<>("");
        this.materialName = new MutableLiveData<>("");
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
        // Re-encoded images are written under the app cache path plus "/release" and removed after
        // a successful upload.
        this.imageDir = StoragePaths.cacheDir().concat("/release");
    }

    /**
     * Builds the signed add-or-edit request from the form. str is the picture JSON and str2 the
     * attribute JSON; nulls become empty strings, except openStatus, which becomes "open".
     */
    public static final void access$submitProduct(ReleaseViewModel releaseViewModel, String str, String str2) {
        if (Intrinsics.areEqual(releaseViewModel.mode, "typeCopy")) {
            releaseViewModel.productId = "";
        }
        String str3 = (String) releaseViewModel.title.getValue();
        String str4 = (String) releaseViewModel.productProfile.getValue();
        ProductCategory productCategory = releaseViewModel.selectedCategory;
        String str5;
        // A missing category or null category id is sent as an empty categoryId.
        if (productCategory == null || (str5 = productCategory.getId()) == null) {
            str5 = "";
        }
        String str6 = str5;
        String str7 = (String) releaseViewModel.minPrice.getValue();
        String str8 = (String) releaseViewModel.maxPrice.getValue();
        String str9 = (String) releaseViewModel.productNum.getValue();
        String str10 = (String) releaseViewModel.openStatus.getValue();
        String str11 = (String) releaseViewModel.location.getValue();
        String str12 = (String) releaseViewModel.materialId.getValue();
        String str13 = (String) releaseViewModel.materialName.getValue();
        String str14 = (String) releaseViewModel.type.getValue();
        // A type matching "exhibit" adds type=exhibit and routes the reply to the exhibit
        // callback; any other type is sent without a type field.
        if (kotlin.text.StringsKt.equals(str14, "exhibit", false)) {
            String str15 = releaseViewModel.productId;
            if (str3 == null) {
                str3 = "";
            }
            if (str4 == null) {
                str4 = "";
            }
            if (str7 == null) {
                str7 = "";
            }
            if (str8 == null) {
                str8 = "";
            }
            if (str9 == null) {
                str9 = "";
            }
            if (str10 == null) {
                str10 = "open";
            }
            if (str11 == null) {
                str11 = "";
            }
            if (str12 == null) {
                str12 = "";
            }
            if (str13 == null) {
                str13 = "";
            }
            ExhibitReleaseCallback exhibitReleaseCallback = new ExhibitReleaseCallback(releaseViewModel);
            RequestParams requestParams = Enums.buildParams(str15, "id", str3, "productTitle");
            requestParams.put(str4, "productProfile");
            requestParams.put(str6, "categoryId");
            requestParams.put(str7, "minPrice");
            requestParams.put(str8, "maxPrice");
            requestParams.put(str, "pictureList");
            requestParams.put(str2, "attributeList");
            requestParams.put(str9, "productNum");
            requestParams.put(str10, "openStatus");
            requestParams.put(str11, "location");
            requestParams.put(str12, "materialId");
            requestParams.put(str13, "materialName");
            requestParams.put("exhibit", "type");
            ApiClient.client.addOrEditProduct(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(exhibitReleaseCallback);
        } else {
            String str16 = releaseViewModel.productId;
            if (str3 == null) {
                str3 = "";
            }
            if (str4 == null) {
                str4 = "";
            }
            if (str7 == null) {
                str7 = "";
            }
            if (str8 == null) {
                str8 = "";
            }
            if (str9 == null) {
                str9 = "";
            }
            if (str10 == null) {
                str10 = "open";
            }
            if (str11 == null) {
                str11 = "";
            }
            if (str12 == null) {
                str12 = "";
            }
            if (str13 == null) {
                str13 = "";
            }
            ProductReleaseCallback productReleaseCallback = new ProductReleaseCallback(releaseViewModel);
            RequestParams requestParams = Enums.buildParams(str16, "id", str3, "productTitle");
            requestParams.put(str4, "productProfile");
            requestParams.put(str6, "categoryId");
            requestParams.put(str7, "minPrice");
            requestParams.put(str8, "maxPrice");
            requestParams.put(str, "pictureList");
            requestParams.put(str2, "attributeList");
            requestParams.put(str9, "productNum");
            requestParams.put(str10, "openStatus");
            requestParams.put(str11, "location");
            requestParams.put(str12, "materialId");
            requestParams.put(str13, "materialName");
            ApiClient.client.addOrEditProduct(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(productReleaseCallback);
        }
    }

    /**
     * Splits the pictures into two groups: local files, which are re-encoded to WebP for upload,
     * and items that already have a url. Keeps only attributes with a non-empty key and value,
     * then hands everything to a coroutine on the main dispatcher.
     */
    public final void uploadAndRelease(List<UrlItem> data, List<Attributes> data1) {
        try {
            JSONArray jSONArray = new JSONArray();
            ArrayList<File> arrayList = new ArrayList<>();
            ArrayList<Integer> arrayList2 = new ArrayList<>();
            ArrayList<UrlItem> arrayList3 = new ArrayList<>();
            for (UrlItem urlItem : data) {
                // A non-empty local path takes priority; such an item is never also added as an
                // existing url.
                if (urlItem.getPath() != null) {
                    String localPath = urlItem.getPath();
                    Intrinsics.checkNotNull(localPath);
                    if (localPath.length() > 0) {
                        String localPath2 = urlItem.getPath();
                        Intrinsics.checkNotNull(localPath2);
                        byte[] encodeWebp = BitmapUtils.toBytes(BitmapLoader.loadBitmapUpright(localPath2));
                        if (!new File(this.imageDir).exists()) {
                            new File(this.imageDir).mkdirs();
                        }
                        // The file name is the current millisecond, so two encodes within the same
                        // millisecond would write to the same path.
                        String localPath3 = this.imageDir + "/" + System.currentTimeMillis() + ".webp";
                        FileOutputStream fileOutputStream = new FileOutputStream(localPath3);
                        fileOutputStream.write(encodeWebp);
                        arrayList.add(new File(localPath3));
                        fileOutputStream.close();
                        // Records the item's original list position so the uploaded url can later
                        // be put back in the same order. indexOf returns the first equal element,
                        // so duplicate items resolve to the first one.
                        arrayList2.add(Integer.valueOf(data.indexOf(urlItem)));
                        continue;
                    }
                }
                // Items with neither a local path nor a url are dropped.
                if (!ActivityUtil.isEmptyValue(urlItem.getUrl())) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("id", urlItem.getId());
                    jSONObject.put("url", urlItem.getUrl());
                    jSONArray.put(jSONObject);
                    arrayList3.add(urlItem);
                }
            }
            JSONArray jSONArray2 = new JSONArray();
            for (Attributes attributes : data1) {
                if (attributes.getKey() != null && attributes.getKey().length() != 0 && attributes.getValue() != null && attributes.getValue().length() != 0) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("attributeName", attributes.getKey());
                    jSONObject2.put("attributeValue", attributes.getValue());
                    jSONArray2.put(jSONObject2);
                }
            }
            // Only the prices are passed on; profile is read here but not used.
            String str = (String) this.productProfile.getValue();
            String str2 = (String) this.minPrice.getValue();
            String str3 = (String) this.maxPrice.getValue();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReleaseSubmitCoroutine(arrayList, jSONArray, this, str2, str3, jSONArray2, arrayList3, arrayList2, null));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
