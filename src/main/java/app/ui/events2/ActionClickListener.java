/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance
 * captures a kind number and two objects, and onClick switches on kind, casts the objects to the
 * types that case expects and runs that case's action. The actions forward list item clicks to an
 * adapter listener, open a banner or a tool entry, check camera or storage permission before
 * loading an image or starting a batch job, reload a bill list, share a video to a fixed package,
 * or load a filter scene. Where one object is a Ref.ObjectRef, its element is read at click time,
 * not when the listener is built.
 */
package app.ui.events2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beautify3.OldPlanCallback;
import app.dialog.IndexAdDialog;
import app.featureusage.FeatureUseManager;
import app.image.ImageLoader;
import app.listeners.BatchCutoutStartAction;
import app.listeners.ViewClickAction;
import app.permission.PermissionUtils;
import app.authority.SceneLoader;
import app.screen.ToastUtil;
import app.clicks.ToolboxFragment;


import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.bean.MainIndexBanner;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.ActivityIdolBillBinding;
import com.milaren.asp.response.PayLoadImg;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;
import com.milaren.asp.ui.SearchByImage.ProductDetailsActivity;
import com.milaren.asp.ui.cutout.BatchCutoutActivity;
import com.milaren.asp.ui.idol.IdolBillActivity;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.index.TrendsDetailActivity;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Ref;

import scene.FilterScene;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; values 0 to 8 have their own case, and every other value,
     * negative ones included, runs the default case.
     */
    public final int kind;
    /**
     * Both objects are stored untyped and cast inside onClick, so each kind needs the matching
     * pair of types or the click throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come as first, kind, second, which differs from the field order, so callers must
     * pass kind in the middle.
     */
    public ActionClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        // kind selects which captured click handler runs
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) first;
                com.chad.library.adapter4.BaseQuickAdapter baseRecyclerAdapter = (com.chad.library.adapter4.BaseQuickAdapter) second;
                // The position is relative to the adapter that bound this holder; -1 is
                // RecyclerView.NO_POSITION, for example a holder whose item was just removed, and
                // such clicks are dropped.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    // The click reaches only the adapter's registered item listener, so an adapter
                    // with none set ignores it.
                    com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener listener = baseRecyclerAdapter.getOnItemClickListener();
                    if (listener != null) {
                        listener.onClick(baseRecyclerAdapter, view, bindingAdapterPosition);
                    }
                }
                return;
            case 1:
                IndexAdDialog indexAdDialog = (IndexAdDialog) first;
                MainIndexBanner mainIndexBanner = (MainIndexBanner) second;
                // Without a host activity no navigation is tried and the dialog is dismissed at
                // once.
                FragmentActivity dialogActivity = indexAdDialog.getActivity();
                if (dialogActivity != null) {
                    // A null or zero-length jump type skips navigation and only closes the dialog;
                    // otherwise openBanner must return true for the dialog to close.
                    String jumpType = mainIndexBanner.getJumpType();
                    // Keep the dialog open when a jump target exists but could not be opened
                    if (!(jumpType == null || jumpType.length() == 0) && !new ContestNavigator().openBanner(dialogActivity, mainIndexBanner)) {
                        return;
                    }
                }
                indexAdDialog.dismiss();
                return;
            case 2:
                CredentialNoticeActivity credentialNoticeActivity = (CredentialNoticeActivity) first;
                Ref.ObjectRef itemJson = (Ref.ObjectRef) second;
                FragmentManager fragmentManager = credentialNoticeActivity.getSupportFragmentManager();
                // Camera permission is requested with a rationale text, and the callback gets both
                // the activity and the shared itemJson holder, so what follows a grant is decided
                // there.
                PermissionUtils.requestWithRationale(fragmentManager, new String[]{"android.permission.CAMERA"}, "相机权限说明：拍照时使用", new CredentialNoticeActivity.PermissionCallback(credentialNoticeActivity, itemJson));
                return;
            case 3:
                ProductDetailsActivity productDetailsActivity = (ProductDetailsActivity) first;
                // product is a Ref.ObjectRef, a mutable holder shared with the code that built
                // this listener, so its element can change before the click and may be null.
                Ref.ObjectRef product = (Ref.ObjectRef) second;
                // If ensureStoragePermission returns false the click stops here, and the
                // AccessCallback built for the activity has been passed to it.
                if (PermissionUtils.ensureStoragePermission(productDetailsActivity, new ProductDetailsActivity.AccessCallback(productDetailsActivity))) {
                    PayLoadImg payLoadImg = (PayLoadImg) product.element;
                    String url = payLoadImg != null ? payLoadImg.getWebUrl() : null;
                    // A null image or a null or zero-length web URL ends the click without loading
                    // anything.
                    if ((url == null || url.length() == 0) ? false : true) {
                        PayLoadImg currentImg = (PayLoadImg) product.element;
                        // The element is read again rather than reusing payLoadImg, and the loaded
                        // bitmap goes to the activity's ImageLoadCallback.
                        ImageLoader.loadBitmap(productDetailsActivity, currentImg != null ? currentImg.getWebUrl() : null, -1, -1, new ProductDetailsActivity.ImageLoadCallback(productDetailsActivity));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                BatchCutoutActivity batchCutoutActivity = (BatchCutoutActivity) first;
                TextView textView = (TextView) second;
                if (PermissionUtils.ensureStoragePermission(batchCutoutActivity, new ViewClickAction(textView))) {
                    // A new run needs every batch item at status 0; the loop returns at the first
                    // item with any other status, and an empty batch passes straight through.
                    Iterator it = batchCutoutActivity.adapter.getData().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // After the check, a usage request for the BatchCutout module with the
                            // app auth code and version 1.0 goes to the remove tracker, together
                            // with the fragment manager and a BatchCutoutStartAction for the
                            // activity.
                            UsePermissions usePermissions = new UsePermissions();
                            usePermissions.setModule("BatchCutout");
                            usePermissions.addPermission(App.authCode, "1.0", "");
                            batchCutoutActivity.getRemoveTracker().requestUse(usePermissions, batchCutoutActivity.getSupportFragmentManager(), new BatchCutoutStartAction(batchCutoutActivity));
                            return;
                        } else if (!(((BatchCutoutActivity.BatchItem) it.next()).getStatus() == 0)) {
                            // Another cutout is still in progress
                            ToastUtil.show("正在抠图中");
                            return;
                        }
                    }
                }
                return;
            case 5:
                IdolBillActivity idolBillActivity = (IdolBillActivity) first;
                Ref.ObjectRef pop = (Ref.ObjectRef) second;
                // Direction and page number are set before loadBills is called; after it the popup
                // is dismissed, the llPoint view hidden and the type label changed.
                idolBillActivity.flowDirection = "out";
                idolBillActivity.pageNumber = 1;
                idolBillActivity.loadBills();
                ((PopupWindow) pop.element).dismiss();
                ((ActivityIdolBillBinding) idolBillActivity.getBinding()).llPoint.setVisibility(View.GONE);
                ((ActivityIdolBillBinding) idolBillActivity.getBinding()).tvType.setText("消费");
                return;
            case 6:
                TrendsDetailActivity trendsDetailActivity = (TrendsDetailActivity) first;
                ProductInfo productInfo = (ProductInfo) second;
                // The request goes through the static requestTrendDetail using only the product
                // id.
                TrendsDetailActivity.requestTrendDetail(productInfo.getId());
                return;
            case 7:
                ChildItem childItem = (ChildItem) first;
                ToolboxFragment toolboxFragment = (ToolboxFragment) second;
                // A null item or a null code ends the click, and so does a fragment no longer
                // attached, since getActivity then returns null.
                if (childItem != null) {
                    String code = childItem.getCode();
                    if (code != null) {
                        FragmentActivity toolboxActivity = toolboxFragment.getActivity();
                        if (toolboxActivity != null) {
                            toolboxFragment.navigator.open(toolboxActivity, code, null);
                        }
                    }
                }
                return;
            case 8:
                PreviewActivity previewActivity = (PreviewActivity) first;
                // The URI is read from the shared holder at click time, so it is whatever was last
                // stored there.
                Object element = ((Ref.ObjectRef) second).element;
                Uri uri = (Uri) element;
                // A SEND intent of type video/mp4 with the URI as EXTRA_STREAM is limited to one
                // package by setPackage.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setPackage("com.ss.android.ugc.aweme");
                // resolveActivity returns null when nothing in that package accepts the intent, so
                // a missing app gets a toast instead of startActivity throwing
                // ActivityNotFoundException.
                if (intent.resolveActivity(previewActivity.getPackageManager()) != null) {
                    previewActivity.startActivity(intent);
                    return;
                } else {
                    ToastUtil.show("未安装抖音");
                    return;
                }
            default:
                MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = (MoreBeautifyImageWhiteActivity) first;
                FilterScene filterScene = (FilterScene) second;
                // The scene is loaded with a false flag and an OldPlanCallback; only then is the
                // adapter's empty view swapped for a fixed layout.
                SceneLoader.loadScene(filterScene, moreBeautifyImageWhiteActivity, false, new OldPlanCallback(moreBeautifyImageWhiteActivity, filterScene));
                moreBeautifyImageWhiteActivity.getBeautifyAdapter().setEmptyViewLayout(moreBeautifyImageWhiteActivity.requireActivity(), R.layout.layout_action_click_listener_1c1);
                View emptyView = moreBeautifyImageWhiteActivity.getBeautifyAdapter().getEmptyView();
                if (emptyView != null) {
                    // Setting null removes any click listener from the new empty view, so taps on
                    // it do nothing; with no empty view there is nothing to clear.
                    emptyView.setOnClickListener((View.OnClickListener) null);
                    return;
                }
                return;
        }
    }
}
