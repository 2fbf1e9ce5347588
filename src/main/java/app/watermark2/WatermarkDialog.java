/*
 * Bottom-anchored dialog fragment that puts watermark sources in a tab strip over a ViewPager2.
 * The pager adapter builds a list fragment for page 0 and an image picker for any other page. Each
 * page reports its choice through a callback that forwards it to listener and then dismisses the
 * dialog. A result for request 1004 is turned into a WatermarkInfo from its "path" extra and
 * forwarded the same way. The close icon dismisses the dialog, and onDestroy releases the static
 * pager only if it still belongs to this instance.
 */
package app.watermark2;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.photo.callback.ResponseCallback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.response.WatermarkInfo;

import dialog.BaseDialogFragment;

import fragment.ImagePickerFragment;
import fragment.WatermarkListFragment;

public class WatermarkDialog extends BaseDialogFragment implements View.OnClickListener {
    ////////////////////////////////////回调////////////////////////////////////////////
    public ResponseCallback listener;
    //////////////////////////////////页卡绘制////////////////////////////////////////////
    public WatermarkPagerAdapter adapter7;
    /**
     * Looked up in init, so it is null until init runs.
     */
    public TabLayout tabLayout;
    /**
     * Static; holds the pager of the last initialised dialog until that dialog is destroyed.
     */
    public static ViewPager2 viewPager;

    ///////////////////////////////////依存重写////////////////////////////////////////////
    @Override
    public final void init() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // Writing the static field replaces any pager held from an earlier dialog; onDestroy
        // compares against it.
        viewPager = rootView.findViewById(R.id.viewPager2);
        // The child fragment manager and this dialog's lifecycle tie the page fragments to this
        // dialog rather than to the activity.
        adapter7 = new WatermarkPagerAdapter(getChildFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter7);
        // The adapter is set on the pager before the tab strip and pager are handed to
        // attachTabMediator.
        adapter7.attachTabMediator(tabLayout, viewPager);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_watermark_setting2;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        // For request 1004, data must carry a "path" extra and listener must already be set,
        // because both are used directly.
        if (requestCode == 1004) {
            WatermarkInfo wt = new WatermarkInfo("", data.getStringExtra("path"), "");
            listener.onResponse(wt);
            dismiss();
        }

    }

    ////////////////////////////////////页卡////////////////////////////////////////////
    public final class WatermarkPagerAdapter extends TabFragmentAdapter {
        public WatermarkPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            // Only position 0 is given a title here.
            titles.append(0, "水印素材库");
        }

        @Override
        public final Fragment createFragment(int position) {
            // Position 0 receives its callback through a field, and every other position through
            // the ImagePickerFragment constructor. Both callbacks behave the same way.
            if (position == 0) {
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onResponse(WatermarkInfo t) {
                        // The listener is read when the selection happens, not when the page is
                        // built, so one set later is still used. When it is null, the selection is
                        // skipped but the dialog still dismisses.
                        ResponseCallback callback = outer().listener;
                        if (callback != null) {
                            callback.onResponse(t);
                        }
                        outer().dismiss();
                    }

                    @Override
                    public void onCancel() {
                        // A page cancel is forwarded without dismissing, and requires listener to
                        // be non-null at that moment.
                        outer().listener.onCancel();
                    }
                };
                WatermarkListFragment fragment = new WatermarkListFragment();
                fragment.selectListener = callback;
                return fragment;
            } else {
                return new ImagePickerFragment(new ResponseCallback() {
                    @Override
                    public void onResponse(WatermarkInfo t) {
                        ResponseCallback callback = outer().listener;
                        if (callback != null) {
                            callback.onResponse(t);
                        }
                        outer().dismiss();
                    }

                    @Override
                    public void onCancel() {
                        outer().listener.onCancel();
                    }
                });
            }
        }

        /**
         * Gives the anonymous callbacks a handle on the enclosing dialog instance.
         */
        final WatermarkDialog outer() {
            return WatermarkDialog.this;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Only this dialog's own pager is cleared, checked by reference. A newer dialog that
        // already replaced the static keeps its pager, and nothing happens if rootView was never
        // created.
        if (rootView != null && viewPager == rootView.findViewById(R.id.viewPager2)) {
            viewPager = null;
        }
        super.onDestroy();
    }
}
