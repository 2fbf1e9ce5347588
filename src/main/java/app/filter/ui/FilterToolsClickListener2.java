/*
 * Click handler for the filter tools screen that does one of two things, chosen by actionType.
 * Value 0 starts AddFilterActivity in preprocessing mode and registers an AdvanceFormulaCallback
 * for its result. Any other value opens the album picker with an ImagePickCallback bound to the
 * same activity.
 */
package app.filter.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.filtertools.AddFilterActivity;
import com.milaren.asp.filtertools.FilterToolsIndexActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import album2.AlbumLauncher;
import config.AlbumConfig;

public final class FilterToolsClickListener2 implements View.OnClickListener {

    // 0 opens AddFilterActivity for preprocessing, any other value opens the image picker
    public final int actionType;
    public final FilterToolsIndexActivity activity;

    public FilterToolsClickListener2(FilterToolsIndexActivity filterToolsIndexActivity, int actionType) {
        this.actionType = actionType;
        this.activity = filterToolsIndexActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        FilterToolsIndexActivity filterToolsIndexActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(filterToolsIndexActivity, "this$0");
                Bundle bundle = new Bundle();
                // The receiving screen has to look up this exact key to enter preprocessing mode.
                bundle.putBoolean("isPreprocessing", true);
                Unit unit = Unit.INSTANCE;
                ActivityNavigator.startActivity(filterToolsIndexActivity, AddFilterActivity.class, bundle, new FilterToolsIndexActivity.AdvanceFormulaCallback(filterToolsIndexActivity));
                return;
            default:
                Intrinsics.checkNotNullParameter(filterToolsIndexActivity, "this$0");
                FilterToolsIndexActivity.ImagePickCallback imagePickCallback = new FilterToolsIndexActivity.ImagePickCallback(filterToolsIndexActivity);
                AlbumLauncher pickerDialog = AlbumConfig.albumLauncher;
                // These settings are written to the launcher held statically in AlbumConfig, so
                // they stay in force for every later user of that launcher until something changes
                // them.
                pickerDialog.mode = 1;
                pickerDialog.cameraEnabled = false;
                FragmentManager fragmentManager = filterToolsIndexActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // openFolders is static and receives only the callback, so the callback is its
                // only link to this activity.
                AlbumLauncher.openFolders(imagePickCallback);
                return;
        }
    }
}
