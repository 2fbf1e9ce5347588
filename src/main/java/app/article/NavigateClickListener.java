/*
 * Starts turn-by-turn navigation to a stored coordinate in an external map app on click. It reads
 * latitude and longitude from shared references, checks the installed packages for
 * com.autonavi.minimap, and opens its navi URI when found; otherwise it shows a toast and opens
 * the store page for that package.
 */
package app.article;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import app.screen.ToastUtil;

import ui.base.BaseActivity;

import com.milaren.asp.ui.article.LocationDetailActivity;
import com.umeng.umzid.R;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavigateClickListener implements View.OnClickListener {
    /**
     * A shared reference, so the coordinate read at click time is whatever was last stored, not
     * the value at construction.
     */
    public final Ref.ObjectRef latitude;
    public final Ref.ObjectRef longitude;
    public final LocationDetailActivity activity;

    public NavigateClickListener(Ref.ObjectRef latitude, Ref.ObjectRef longitude, LocationDetailActivity activity) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef latitudeRef = this.latitude;
        Intrinsics.checkNotNullParameter(latitudeRef, "$latitude");
        Ref.ObjectRef longitudeRef = this.longitude;
        Intrinsics.checkNotNullParameter(longitudeRef, "$longitude");
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Object latitudeValue = latitudeRef.element;
        // If either coordinate is still unset, the click does nothing.
        if (latitudeValue == null || longitudeRef.element == null) {
            return;
        }
        Context context = activity.requireActivity();
        // Both elements must be Number instances or the cast throws.
        double[] coordinates = {((Number) latitudeValue).doubleValue(), ((Number) longitudeRef.element).doubleValue()};
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
        // Gathers package names so the map app can be found with a plain contains check.
        ArrayList packageNames = new ArrayList();
        int size = installedPackages.size();
        for (int index = 0; index < size; index++) {
            String packageName = installedPackages.get(index).packageName;
            Intrinsics.checkNotNull(packageName);
            packageNames.add(packageName);
        }
        if (packageNames.contains("com.autonavi.minimap")) {
            try {
                // Latitude goes before longitude; for 30.5 and 114.3 the URI ends with
                // lat=30.5&lon=114.3&dev=0.
                context.startActivity(Intent.getIntent("androidamap://navi?sourceApplication=" + context.getResources().getString(R.string.app_name) + "&poiname=我的目的地&lat=" + coordinates[0] + "&lon=" + coordinates[1] + "&dev=0"));
                return;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        ToastUtil.show("您尚未安装高德地图");
        try {
            // A device with no app for market links only logs the failure.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
