package app.ui.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.milaren.asp.ui.user.CropImageV2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

import storage.DataColumnHelper;

public final class CropResultHandler extends Lambda implements Function1 {
    public final ChangeBgFragment this$0;
    public CropResultHandler(final ChangeBgFragment this$0) {
        super(1);
        this.this$0 = this$0;
    }
    @Override
    public final Object invoke(Object data) {
        final ActivityResult activityResult = (ActivityResult)data;
        String s = null;
        final Intent intent = activityResult.getData();
        if (intent != null) {
            s = intent.getStringExtra("path");
        }
        // A cancelled crop or one without a "path" extra produces no navigation.
        if (s != null) {
            final ChangeBgFragment owner = this.this$0;
            final Bundle bundle = new Bundle();
            bundle.putParcelable("path", DataColumnHelper.toUri(s));
            // The "cols" and "rows" extras come from fixed ChangeBgFragment defaults, not from the
            // result.
            bundle.putInt("cols", app.ui.menu.ChangeBgFragment.defaultSelection);
            bundle.putInt("rows", app.ui.menu.ChangeBgFragment.defaultPageIndex);
            bundle.putInt("type", 1);
            final Unit unit = Unit.INSTANCE;
            ActivityNavigator.start(owner, CropImageV2Activity.class, bundle, LoginViewModel.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
