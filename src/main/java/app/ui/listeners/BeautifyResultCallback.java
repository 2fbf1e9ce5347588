/*
 * Receives the outcome of a one-key beautify filter run for BackgroundTasksActivity. On error it
 * closes the loading dialog and shows the message as a toast. On results it launches
 * BeautifyNavigateCoroutine, which closes the dialog and opens the result screen.
 */
package app.ui.listeners;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.milaren.asp.ui.index.BackgroundTasksActivity;
import kotlinx.coroutines.BuildersKt;
import app.beautify2.OneKeyBeautifyFilterManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import app.screen.ToastUtil;

import java.util.ArrayList;

public final class BeautifyResultCallback implements OneKeyBeautifyFilterManager.FilterResultListener {
    public final BackgroundTasksActivity activity;

    public BeautifyResultCallback(BackgroundTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMessage) {
        BackgroundTasksActivity t = this.activity;
        t.getLoadingDialog().dismiss();
        ToastUtil.show(errorMessage);
    }

    @Override
    public final void onResultsChanged(ArrayList<OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult> imageList) {
        // The list's contents are not read here. Its arrival alone triggers navigation.
        Intrinsics.checkNotNullParameter(imageList, "imageList");

        BackgroundTasksActivity activity = this.activity;
        // The lifecycle scope cancels the launched coroutine if the activity is destroyed first,
        // so navigation is not attempted from a destroyed activity.
        LifecycleCoroutineScope lifecycleOwner = LifecycleOwnerKt.getLifecycleScope(activity);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(lifecycleOwner, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BeautifyNavigateCoroutine(activity, null));
    }
}
