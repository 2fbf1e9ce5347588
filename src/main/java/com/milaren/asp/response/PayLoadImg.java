/*
 * Carries everything needed to show a goods image: the image id, owner and web and local URLs,
 * goods details with a list of GoodsProp properties, store and contact details, a flag for showing
 * an IP URL, and an address with latitude and longitude strings. It is Parcelable. writeToParcel
 * flattens the fields in declaration order, writing the property list as a count followed by each
 * GoodsProp's own record, and PayLoadImgCreator reads them back in that order to call the
 * constructor. equals and hashCode cover all seventeen fields.
 */
package com.milaren.asp.response;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PayLoadImg implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must stay public and
     * static under that name.
     */
    public static final Parcelable.Creator<PayLoadImg> CREATOR = new PayLoadImgCreator();

    private final String imgId;
    private final String imgOwner;
    private final String webUrl;
    private final String localUrl;
    private final String goodsId;
    private final String goodsName;
    private final String goodsWeight;
    private final String goodsPrice;
    private final List<GoodsProp> goodsProps;
    private final String goodsOwner;
    private final String storeName;
    private final String contact;
    private final String phone;
    private final boolean showIpUrl;
    private final String addr;
    private final String geoLat;
    private final String geoLng;

    /**
     * goodsProps is a raw ArrayList and is the only reference parameter without a null check. The
     * fifteen String parameters throw when null, so a parcel holding null in any of those string
     * slots fails here.
     */
    public PayLoadImg(String imgId, String imgOwner, String webUrl, String localUrl, String goodsId, String goodsName, String goodsWeight, String goodsPrice, ArrayList goodsProps, String goodsOwner, String storeName, String contact, String phone, boolean showIpUrl, String addr, String geoLat, String geoLng) {
        Intrinsics.checkNotNullParameter(imgId, "imgId");
        Intrinsics.checkNotNullParameter(imgOwner, "imgOwner");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intrinsics.checkNotNullParameter(localUrl, "localUrl");
        Intrinsics.checkNotNullParameter(goodsId, "goodsId");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(goodsWeight, "goodsWeight");
        Intrinsics.checkNotNullParameter(goodsPrice, "goodsPrice");
        Intrinsics.checkNotNullParameter(goodsOwner, "goodsOwner");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(geoLat, "geoLat");
        Intrinsics.checkNotNullParameter(geoLng, "geoLng");

        this.imgId = imgId;
        this.imgOwner = imgOwner;
        this.webUrl = webUrl;
        this.localUrl = localUrl;

        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsWeight = goodsWeight;
        this.goodsPrice = goodsPrice;

        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // through this object.
        this.goodsProps = goodsProps;
        this.goodsOwner = goodsOwner;
        this.storeName = storeName;
        this.contact = contact;

        this.phone = phone;
        this.showIpUrl = showIpUrl;
        this.addr = addr;
        this.geoLat = geoLat;

        this.geoLng = geoLng;
    }

    public final String getAddr() {
        return addr;
    }

    public final String getContact() {
        return contact;
    }

    public final String getGeoLat() {
        return geoLat;
    }

    public final String getGeoLng() {
        return geoLng;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    public final String getGoodsName() {
        return goodsName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PayLoadImg)) {
            return false;
        }

        PayLoadImg otherTyped = (PayLoadImg) other;
        if (!Intrinsics.areEqual(this.imgId, otherTyped.imgId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imgOwner, otherTyped.imgOwner)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.webUrl, otherTyped.webUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.localUrl, otherTyped.localUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.goodsId, otherTyped.goodsId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.goodsName, otherTyped.goodsName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.goodsWeight, otherTyped.goodsWeight)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.goodsPrice, otherTyped.goodsPrice)) {
            return false;
        }

        // Lists compare element by element in order, so the same properties in a different order
        // make two payloads unequal.
        if (!Intrinsics.areEqual(this.goodsProps, otherTyped.goodsProps)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.goodsOwner, otherTyped.goodsOwner)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.storeName, otherTyped.storeName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contact, otherTyped.contact)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.phone, otherTyped.phone)) {
            return false;
        }

        if (this.showIpUrl != otherTyped.showIpUrl) {
            return false;
        }

        if (!Intrinsics.areEqual(this.addr, otherTyped.addr)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.geoLat, otherTyped.geoLat)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.geoLng, otherTyped.geoLng)) {
            return false;
        }

        return true;
    }

    public final String getGoodsWeight() {
        return goodsWeight;
    }

    public final String getImgId() {
        return imgId;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getStoreName() {
        return storeName;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    @Override
    public int hashCode() {
        // Fields nest in the same order equals checks them, from imgId innermost out to geoLng;
        // the goodsProps list hash and the showIpUrl bit are added before the next multiply by 31.
        return this.geoLng.hashCode() + HashCombiner.combineString(this.geoLat, HashCombiner.combineString(this.addr, (HashCombiner.combineString(this.phone, HashCombiner.combineString(this.contact, HashCombiner.combineString(this.storeName, HashCombiner.combineString(this.goodsOwner, (this.goodsProps.hashCode() + HashCombiner.combineString(this.goodsPrice, HashCombiner.combineString(this.goodsWeight, HashCombiner.combineString(this.goodsName, HashCombiner.combineString(this.goodsId, HashCombiner.combineString(this.localUrl, HashCombiner.combineString(this.webUrl, HashCombiner.combineString(this.imgOwner, this.imgId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31, 31), 31), 31), 31) + (this.showIpUrl ? 1 : 0)) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("PayLoadImg(imgId=").append(this.imgId).append(", imgOwner=").append(this.imgOwner)
                .append(", webUrl=").append(this.webUrl).append(", localUrl=").append(this.localUrl).append(", goodsId=")
                .append(this.goodsId).append(", goodsName=").append(this.goodsName).append(", goodsWeight=").append(this.goodsWeight)
                .append(", goodsPrice=").append(this.goodsPrice).append(", goodsProps=").append(this.goodsProps)
                .append(", goodsOwner=").append(this.goodsOwner).append(", storeName=").append(this.storeName)
                .append(", contact=").append(this.contact).append(", phone=").append(this.phone).append(", showIpUrl=")
                .append(this.showIpUrl).append(", addr=").append(this.addr).append(", geoLat=").append(this.geoLat).append(", geoLng=").append(this.geoLng).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.imgId);
        out.writeString(this.imgOwner);
        out.writeString(this.webUrl);
        out.writeString(this.localUrl);
        out.writeString(this.goodsId);
        out.writeString(this.goodsName);
        out.writeString(this.goodsWeight);
        out.writeString(this.goodsPrice);
        // The list goes out as its size followed by one GoodsProp record per element, and the
        // reader needs that count first to know how many records to consume; for example, two
        // properties produce the int 2 and then two records.
        List<GoodsProp> list = this.goodsProps;
        out.writeInt(list.size());
        for (GoodsProp goodsProp : list) {
            // The caller's flags are passed on to each element, whose written format must match
            // what GoodsProp.CREATOR reads back.
            goodsProp.writeToParcel(out, flags);
        }
        out.writeString(this.goodsOwner);
        out.writeString(this.storeName);
        out.writeString(this.contact);
        out.writeString(this.phone);
        // The boolean goes out as 1 or 0; the creator maps 0 to false and any other value to true.
        out.writeInt(this.showIpUrl ? 1 : 0);
        out.writeString(this.addr);
        out.writeString(this.geoLat);
        out.writeString(this.geoLng);
    }

    public static final class PayLoadImgCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            boolean showIpUrl;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String imgId = parcel.readString();
            String imgOwner = parcel.readString();
            String webUrl = parcel.readString();
            String localUrl = parcel.readString();
            String goodsId = parcel.readString();
            String goodsName = parcel.readString();
            String goodsWeight = parcel.readString();
            String goodsPrice = parcel.readString();
            // This is the count written before the records; it presizes the list and bounds the
            // loop below.
            int propCount = parcel.readInt();
            ArrayList goodsProps = new ArrayList(propCount);
            int i = 0;
            // Loops exactly propCount times; a count of 0 leaves the list empty. showIpUrl is reset to true
            // on every pass but is only used after the loop ends.
            while (true) {
                showIpUrl = true;
                if (i == propCount) {
                    break;
                }
                // Each pass consumes one whole GoodsProp record, so the readString calls that
                // follow line up only if GoodsProp reads back exactly what it wrote.
                goodsProps.add(GoodsProp.CREATOR.createFromParcel(parcel));
                i++;
            }
            String goodsOwner = parcel.readString();
            String storeName = parcel.readString();
            String contact = parcel.readString();
            String phone = parcel.readString();
            // This int is read after phone, matching the write order; 0 yields false, and any
            // other value leaves showIpUrl true.
            if (parcel.readInt() == 0) {
                showIpUrl = false;
            }
            // Left-to-right argument evaluation makes the three trailing readString calls fill
            // addr, geoLat and geoLng in the order they were written.
            return new PayLoadImg(imgId, imgOwner, webUrl, localUrl, goodsId, goodsName, goodsWeight, goodsPrice, goodsProps, goodsOwner, storeName, contact, phone, showIpUrl, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns a null-filled PayLoadImg array of the requested length for Parcel to fill
            // when unmarshalling arrays.
            return new PayLoadImg[i];
        }
    }
}
