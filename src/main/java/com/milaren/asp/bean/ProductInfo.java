/*
 * Carries one product for list display and for passing between Android components. It implements
 * Parcelable, Serializable and MultiItemEntity, whose getItemType returns itemType. The
 * constructor null-checks every String and userInfo and sets itemType to 2. writeToParcel and
 * ProductInfoCreator.createFromParcel must keep exactly the same field order, because a parcel
 * stores values without names. itemType is never written to the parcel, so a rebuilt copy starts
 * at 2 again. Setters change only favorite, followed and likeNum; the reset methods put itemType
 * and the two prices back to fixed values.
 */
package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * @ClassName: ProductInfo
 * @Description: 作品信息
 */
public final class ProductInfo implements Parcelable, Serializable, MultiItemEntity {
    public static final int $stable = 8;
    /**
     * Parcelable needs a static CREATOR; this one rebuilds instances in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ProductInfo> CREATOR = new ProductInfoCreator();
    private String id;
    private String addTime;
    private String productTitle;
    private String productProfile;
    private String categoryId;
    private String categoryName;
    private String minPrice;
    private String maxPrice;
    private int likeNum;
    /**
     * The constructor keeps the caller's list without copying it, and writeToParcel iterates over
     * it, so it must be non-null by the time the object is parceled.
     */
    private final ArrayList<VideoInfo> pictureList;
    private ArrayList<ProductAttribute> attributeList;
    private UserProfile userInfo;
    private boolean myProduct;
    private boolean followed;
    private boolean favorite;
    private String location;
    private int productNum;
    private String materialId;
    private String materialName;
    private String status;
    private String statusStr;
    private String openStatus;
    private String auditReason;
    /**
     * Adapter view type. The constructor and resetItemType set it to 2, and it is never read from
     * a parcel.
     */
    private int itemType;

    public ProductInfo(String id, String addTime, String productTitle, String productProfile, String categoryId,
                       String categoryName, String minPrice, String maxPrice, int likeNum, ArrayList<VideoInfo> pictureList,
                       ArrayList<ProductAttribute> attributeList, UserProfile userInfo, boolean myProduct, boolean followed,
                       boolean favorite,
                       String location, int productNum, String materialId, String materialName, String status,
                       String statusStr, String openStatus, String auditReason) {
        // pictureList and attributeList are not checked, while every String and userInfo are. A
        // null in a checked argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(addTime, "addTime");
        Intrinsics.checkNotNullParameter(productTitle, "productTitle");
        Intrinsics.checkNotNullParameter(productProfile, "productProfile");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(minPrice, "minPrice");
        Intrinsics.checkNotNullParameter(maxPrice, "maxPrice");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(materialId, "materialId");
        Intrinsics.checkNotNullParameter(materialName, "materialName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(statusStr, "statusStr");
        Intrinsics.checkNotNullParameter(openStatus, "openStatus");
        Intrinsics.checkNotNullParameter(auditReason, "auditReason");
        this.id = id;
        this.addTime = addTime;
        this.productTitle = productTitle;
        this.productProfile = productProfile;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.likeNum = likeNum;
        this.pictureList = pictureList;
        this.attributeList = attributeList;
        this.userInfo = userInfo;
        this.myProduct = myProduct;
        this.followed = followed;
        this.favorite = favorite;
        this.location = location;
        this.productNum = productNum;
        this.materialId = materialId;
        this.materialName = materialName;
        this.status = status;
        this.statusStr = statusStr;
        this.openStatus = openStatus;
        this.auditReason = auditReason;
        // Not a parameter: every new instance, including one rebuilt from a parcel, starts with
        // view type 2.
        this.itemType = 2;
    }

    public final int getProductNum() {
        return this.productNum;
    }

    public final String getProductProfile() {
        return this.productProfile;
    }

    public final String getStatus() {
        return this.status;
    }

    public final UserProfile getUserInfo() {
        return this.userInfo;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Restores the view type to 2, the value it gets at construction.
     */
    public final void resetItemType() {
        this.itemType = 2;
    }

    public final void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Prices are held as strings, so the reset writes the literal "0.00" instead of a number.
     */
    public final void resetMaxPrice() {
        this.maxPrice = "0.00";
    }

    public final void resetMinPrice() {
        this.minPrice = "0.00";
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    public final String getAddTime() {
        return this.addTime;
    }

    public final ArrayList<ProductAttribute> getAttributeList() {
        return this.attributeList;
    }

    public final String getAuditReason() {
        return this.auditReason;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel content holds no file descriptors.
        return 0;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final boolean isFollowed() {
        return this.followed;
    }

    public final String getId() {
        return this.id;
    }

    public final int getLikeNum() {
        return this.likeNum;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMaterialId() {
        return this.materialId;
    }

    public final String getMaterialName() {
        return this.materialName;
    }

    public final String getMaxPrice() {
        return this.maxPrice;
    }

    public final String getMinPrice() {
        return this.minPrice;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is the wire format. It writes 8 strings and likeNum, then each list as a
        // count followed by its elements. Then come userInfo, three booleans, location, productNum
        // and six more strings. createFromParcel must read in this same order.
        out.writeString(this.id);
        out.writeString(this.addTime);
        out.writeString(this.productTitle);
        out.writeString(this.productProfile);
        out.writeString(this.categoryId);
        out.writeString(this.categoryName);
        out.writeString(this.minPrice);
        out.writeString(this.maxPrice);
        out.writeInt(this.likeNum);
        ArrayList<VideoInfo> arrayList = this.pictureList;
        // The count goes first so the reader knows how many VideoInfo records follow; an empty
        // list writes just 0.
        out.writeInt(arrayList.size());
        Iterator<VideoInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(out, i);
        }
        ArrayList<ProductAttribute> arrayList2 = this.attributeList;
        out.writeInt(arrayList2.size());
        Iterator<ProductAttribute> it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            it2.next().writeToParcel(out, i);
        }
        // userInfo is written inline with no null marker, so the reader always expects a
        // UserProfile record at this point.
        this.userInfo.writeToParcel(out, i);
        // Booleans are written as ints, 1 for true and 0 for false; the reader maps any non-zero
        // value back to true.
        out.writeInt(this.myProduct ? 1 : 0);
        out.writeInt(this.followed ? 1 : 0);
        out.writeInt(this.favorite ? 1 : 0);
        out.writeString(this.location);
        out.writeInt(this.productNum);
        out.writeString(this.materialId);
        out.writeString(this.materialName);
        out.writeString(this.status);
        out.writeString(this.statusStr);
        out.writeString(this.openStatus);
        out.writeString(this.auditReason);
    }

    public final boolean isMyProduct() {
        return this.myProduct;
    }

    public final String getOpenStatus() {
        return this.openStatus;
    }

    public final ArrayList<VideoInfo> getPictureList() {
        return this.pictureList;
    }

    public static final class ProductInfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each read takes the next value in writeToParcel's order, so reordering either side
            // shifts every later field.
            String id = parcel.readString();
            String addTime = parcel.readString();
            String productTitle = parcel.readString();
            String productProfile = parcel.readString();
            String categoryId = parcel.readString();
            String categoryName = parcel.readString();
            String minPrice = parcel.readString();
            String maxPrice = parcel.readString();
            int likeNum = parcel.readInt();
            // Example: a product with two pictures and no attributes reads 2 and builds two
            // VideoInfo records. It then reads 0 and leaves attributeList empty.
            int pictureCount = parcel.readInt();
            ArrayList pictureList = new ArrayList(pictureCount);
            // Loops until i equals the count read; the ArrayList is pre-sized to that count.
            for (int i = 0; i != pictureCount; i++) {
                pictureList.add(VideoInfo.CREATOR.createFromParcel(parcel));
            }
            int attributeCount = parcel.readInt();
            ArrayList attributeList = new ArrayList(attributeCount);
            for (int i = 0; i != attributeCount; i++) {
                attributeList.add(ProductAttribute.CREATOR.createFromParcel(parcel));
            }
            // Java evaluates arguments left to right, so the inline reads run in wire order. They
            // read userInfo, myProduct, followed, favorite, location and productNum, then
            // materialId through auditReason. A null string read for any checked parameter makes
            // the constructor throw.
            return new ProductInfo(id, addTime, productTitle, productProfile, categoryId, categoryName, minPrice, maxPrice, likeNum, pictureList, attributeList, UserProfile.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Creates the typed array the Parcelable framework asks for; its entries start as
            // null.
            return new ProductInfo[i];
        }
    }
}
