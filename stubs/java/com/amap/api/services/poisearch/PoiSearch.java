package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the map vendor's POI search (com.amap.api.services.poisearch.PoiSearch), which is not
 * served. It answers from this machine: the seeded places ("places" in the class path resource
 * /backend/seed.json) whose title or address holds the keyword, of the query's city, within the
 * bound; where none is seeded, the platform Geocoder looks up the query's keyword (with the city
 * appended), or, for an around search without keyword, the addresses at the bound's centre; where
 * no geocoder is present the answer is a small list built from the request (the centre itself,
 * titled with the keyword or the city). Results are paged by the query's page size and number
 * (numbers start at 1) and reach the listener on the main thread with code 1000 (success), or 1900
 * when the lookup failed.
 */
public class PoiSearch {
    /** The vendor's success code. */
    private static final int CODE_SUCCESS = 1000;
    /** The vendor's unknown-error code. */
    private static final int CODE_UNKNOWN_ERROR = 1900;
    /** How many addresses one lookup asks the geocoder for. */
    private static final int MAX_LOOKUP = 50;

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Runs the search on a worker thread; the listener gets the answer on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code;
                try {
                    result = search(q, b);
                    code = CODE_SUCCESS;
                } catch (IOException e) {
                    code = CODE_UNKNOWN_ERROR;
                }
                final PoiResult answer = result;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OnPoiSearchListener target = listener;
                        if (target != null) {
                            target.onPoiSearched(answer, rCode);
                        }
                    }
                });
            }
        }, "PoiSearch").start();
    }

    private PoiResult search(Query q, SearchBound b) throws IOException {
        String keyword = q == null || q.getQueryString() == null ? "" : q.getQueryString().trim();
        String city = q == null || q.getCity() == null ? "" : q.getCity().trim();
        LatLonPoint center = b != null ? b.getCenter() : q == null ? null : q.getLocation();
        ArrayList<PoiItem> all = new ArrayList<>();
        seeded(keyword, city, center, b, all);
        if (all.isEmpty() && Geocoder.isPresent()) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> found;
            if (!keyword.isEmpty()) {
                found = geocoder.getFromLocationName(city.isEmpty() ? keyword : keyword + " " + city, MAX_LOOKUP);
            } else if (center != null) {
                found = geocoder.getFromLocation(center.getLatitude(), center.getLongitude(), MAX_LOOKUP);
            } else {
                found = geocoder.getFromLocationName(city, MAX_LOOKUP);
            }
            if (found != null) {
                for (Address address : found) {
                    if (address.hasLatitude() && address.hasLongitude()) {
                        PoiItem item = toItem(address, center);
                        boolean inCity = q == null || !q.getCityLimit() || city.isEmpty()
                                || item.getSnippet().contains(city) || item.getAdName().contains(city);
                        boolean inRange = b == null || b.getRange() <= 0 || item.getDistance() <= b.getRange();
                        if (inCity && inRange) {
                            all.add(item);
                        }
                    }
                }
            }
        } else if (all.isEmpty() && center != null) {
            String title = keyword.isEmpty() ? city : keyword;
            PoiItem item = new PoiItem("0", new LatLonPoint(center.getLatitude(), center.getLongitude()), title, "");
            item.setAdName(city);
            item.setDistance(0);
            all.add(item);
        }
        if (center != null && (q == null || q.isDistanceSort())) {
            java.util.Collections.sort(all, (x, y) -> Integer.compare(x.getDistance(), y.getDistance()));
        }
        int size = q == null ? 20 : Math.max(1, q.getPageSize());
        int page = q == null ? 1 : Math.max(1, q.getPageNum());
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pageCount = (all.size() + size - 1) / size;
        return new PoiResult(q, b, new ArrayList<>(all.subList(from, to)), pageCount, new ArrayList<SuggestionCity>());
    }

    /** The seeded places that match the keyword (title or address), the city and the bound. */
    private static void seeded(String keyword, String city, LatLonPoint center, SearchBound b, List<PoiItem> out)
            throws IOException {
        InputStream stream = PoiSearch.class.getResourceAsStream("/backend/seed.json");
        if (stream == null) {
            return;
        }
        JsonArray places;
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            JsonElement found = JsonParser.parseReader(reader).getAsJsonObject().get("places");
            places = found == null ? new JsonArray() : found.getAsJsonArray();
        }
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String title = place.get("title").getAsString();
            String snippet = place.get("snippet").getAsString();
            String adName = place.get("adName").getAsString();
            if (!keyword.isEmpty() && !title.contains(keyword) && !snippet.contains(keyword)) {
                continue;
            }
            if (!city.isEmpty() && !snippet.contains(city) && !adName.contains(city)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            PoiItem item = new PoiItem(place.get("id").getAsString(), point, title, snippet);
            item.setAdName(adName);
            if (center != null) {
                float[] meters = new float[1];
                android.location.Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                        point.getLatitude(), point.getLongitude(), meters);
                item.setDistance((int) meters[0]);
            }
            if (b == null || b.getRange() <= 0 || item.getDistance() <= b.getRange()) {
                out.add(item);
            }
        }
    }

    private static PoiItem toItem(Address address, LatLonPoint center) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        String title = address.getFeatureName() != null ? address.getFeatureName() : line;
        LatLonPoint point = new LatLonPoint(address.getLatitude(), address.getLongitude());
        PoiItem item = new PoiItem(String.valueOf(point.hashCode()), point, title == null ? "" : title,
                line == null ? "" : line);
        String area = address.getSubAdminArea() != null ? address.getSubAdminArea() : address.getLocality();
        item.setAdName(area == null ? "" : area);
        item.setAdCode(address.getPostalCode() == null ? "" : address.getPostalCode());
        item.setTel(address.getPhone() == null ? "" : address.getPhone());
        if (center != null) {
            float[] meters = new float[1];
            android.location.Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                    point.getLatitude(), point.getLongitude(), meters);
            item.setDistance((int) meters[0]);
        }
        return item;
    }

    /** What to search: keyword, category and city, and which page of how many items. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private String extensions = "base";
        private boolean distanceSort = true;
        private boolean cityLimit;
        private LatLonPoint location;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** "base" or "all" (all: the items carry their detail fields). */
        public String getExtensions() {
            return extensions;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        /** Whether items are ordered nearest first when a centre is known. */
        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        /** Whether only items of the query's city are wanted. */
        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** The centre the items' distances are measured from when no bound is set. */
        public LatLonPoint getLocation() {
            return location;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return eq(queryString, other.queryString) && eq(category, other.category) && eq(city, other.city)
                    && pageSize == other.pageSize && pageNum == other.pageNum;
        }

        @Override
        public int hashCode() {
            int h = queryString == null ? 0 : queryString.hashCode();
            h = 31 * h + (category == null ? 0 : category.hashCode());
            h = 31 * h + (city == null ? 0 : city.hashCode());
            return 31 * (31 * h + pageSize) + pageNum;
        }

        private static boolean eq(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    /** Where to search: a circle of radiusInMeters around center. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    /** Receives the answers of searchPOIAsyn. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
