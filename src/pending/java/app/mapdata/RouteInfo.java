/*
 * Gathers a route's endpoints, strategy, distance, duration, names, a weather segment, lists of
 * steps, notices, tolls, points of interest and guides, and text summaries, and moves them through
 * a Parcel. writeToParcel and the Parcel constructor walk the same eighteen fields in the same
 * order. Adding or moving a field on one side without the other misaligns every later field.
 */
package app.mapdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelableRecord;

import java.util.ArrayList;
import java.util.List;

import app.geo.TollInfo;

public final class RouteInfo implements Parcelable{
    public String origin;
    public String destination;
    public String strategy;
    public String distance;
    public String duration;
    public String startName;
    public String endName;
    public RouteSegment weather;
    /**
     * These empty lists exist only after the no-argument constructor; the Parcel constructor
     * replaces each with the list read back, which is null when a null list was written.
     */
    public List<RouteStep> segments = new ArrayList<RouteStep>();
    public List<ParcelableRecord> notices = new ArrayList<ParcelableRecord>();
    public List<TollInfo> tollInfos = new ArrayList<TollInfo>();
    public String startId;
    public String endId;
    public List<PoiItem> pois = new ArrayList<PoiItem>();
    public List<RouteGuide> guides = new ArrayList<RouteGuide>();
    public String trafficStatus;
    public String remark;
    public String summary;

    public RouteInfo(Parcel in) {
        origin = in.readString();
        destination = in.readString();
        strategy = in.readString();
        distance = in.readString();
        duration = in.readString();
        startName = in.readString();
        endName = in.readString();
        // writeValue tags the type before the data, so a null weather segment round-trips as null.
        weather = (RouteSegment) in.readValue(RouteSegment.class.getClassLoader());
        // readArrayList builds a new list whose elements are created with the given class loader;
        // element types are not checked here and depend on what writeToParcel wrote.
        segments = in.readArrayList(ParcelBase.class.getClassLoader());
        notices = in.readArrayList(ParcelableRecord.class.getClassLoader());
        tollInfos = in.readArrayList(TollInfo.class.getClassLoader());
        startId = in.readString();
        endId = in.readString();
        pois = in.readArrayList(PoiItem.class.getClassLoader());
        guides = in.readArrayList(RouteGuide.class.getClassLoader());
        trafficStatus = in.readString();
        remark = in.readString();
        summary = in.readString();
    }

    public RouteInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(strategy);
        dest.writeString(distance);
        dest.writeString(duration);
        dest.writeString(startName);
        dest.writeString(endName);
        dest.writeValue(weather);
        // writeList writes each element with writeValue, so every element must be a type Parcel
        // can write, such as a Parcelable.
        dest.writeList(segments);
        dest.writeList(notices);
        dest.writeList(tollInfos);
        dest.writeString(startId);
        dest.writeString(endId);
        dest.writeList(pois);
        dest.writeList(guides);
        dest.writeString(trafficStatus);
        dest.writeString(remark);
        dest.writeString(summary);
    }


    public static final Creator<RouteInfo> CREATOR = new Creator<RouteInfo>() {
        @Override
        public RouteInfo createFromParcel(Parcel in) {
            return new RouteInfo(in);
        }

        @Override
        public RouteInfo[] newArray(int size) {
            return null;
        }
    };


}
