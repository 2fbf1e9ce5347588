/*
 * Network callback that copies a fetched ProductInfo into the ReleaseViewModel's form state, so
 * observers of those fields receive the stored product. Scalar fields go straight into LiveData,
 * while the picture and attribute lists are first rebuilt into the view model's own list types.
 * Errors are ignored, leaving the form as it was.
 */
package app.release;

import com.milaren.asp.bean.ProductAttribute;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.bean.VideoInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AttributeList;
import com.milaren.asp.response.PictureList;

import java.util.ArrayList;

public final class DetailLoadCallback extends NetCallback<ProductInfo> {
    
    public final ReleaseViewModel viewModel;

    public DetailLoadCallback(ReleaseViewModel releaseViewModel) {
        this.viewModel = releaseViewModel;
    }

    @Override
    public final void onSuccess(ProductInfo productInfo) {
        // A null product changes nothing.
        if (productInfo != null) {
            String value = productInfo.getId();
            // productId is a plain field, not LiveData, so no observer is told; the submit path
            // reads it when it builds the request's id.
            this.viewModel.productId = value;
            this.viewModel.productProfile.setValue(productInfo.getProductProfile());
            this.viewModel.openStatus.setValue(productInfo.getOpenStatus());
            this.viewModel.minPrice.setValue(productInfo.getMinPrice());
            this.viewModel.maxPrice.setValue(productInfo.getMaxPrice());
            this.viewModel.productNum.setValue(String.valueOf(productInfo.getProductNum()));
            ArrayList<PictureList> pictures = new ArrayList<>();
            for (VideoInfo videoInfo : productInfo.getPictureList()) {
                // Flag 1 marks a video: it keeps its url and thumbnail, gets an empty id and true.
                // Any other flag keeps its id, with null mapped to empty, and gets false.
                pictures.add(videoInfo.getVideoFlag() == 1 ? new PictureList(videoInfo.getUrl(), "", videoInfo.getThumbnailUrl(), true) : new PictureList(videoInfo.getUrl(), videoInfo.getId() == null || videoInfo.getId().length() == 0 ? "" : videoInfo.getId(), videoInfo.getThumbnailUrl(), false));
            }
            this.viewModel.pictures.setValue(pictures);
            ArrayList<AttributeList> attributes = new ArrayList<>();
            for (ProductAttribute productAttribute : productInfo.getAttributeList()) {
                attributes.add(new AttributeList(productAttribute.getAttributeName(), productAttribute.getId(), productAttribute.getAttributeValue()));
            }
            this.viewModel.attributes.setValue(attributes);
            this.viewModel.productDetail.setValue(productInfo.getCategoryName());
            this.viewModel.materialName.setValue(productInfo.getMaterialName());
            this.viewModel.materialId.setValue(productInfo.getMaterialId());
            // Location is posted rather than set, so its observers receive it asynchronously,
            // after the other fields.
            this.viewModel.location.postValue(productInfo.getLocation());
        }
    }

    @Override
    public final void onError(String message, String code, NetResponseBody responseBody) {
    }
}
