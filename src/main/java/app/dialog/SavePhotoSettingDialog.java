/*
 * Bottom sheet for choosing how to save a photo: JPG or PNG, plus a size from a three-column grid
 * of presets. init wires the two format buttons and then clicks the one that matches isPng, so the
 * starting format goes through the same handlers as a user tap. It then wires cancel and save and
 * fills the grid. SavePhotoSetting holds one preset's title, pixel size, and normal and selected
 * icons. SavePhotoAdapter draws each preset and highlights the one at selectedPosition, which the
 * item click listener updates.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.click2.DispatchClickListener;
import app.screen.ResourceUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogSavePhotoSettingBinding;
import dialog.BaseBindingDialog;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SavePhotoSettingDialog extends BaseBindingDialog<DialogSavePhotoSettingBinding> {
    /**
     * Read only in init to pick the starting format, so it must be set before the dialog is shown.
     */
    public boolean isPng;
    /**
     * Size of the first preset. With the defaults it shows as 3000*3000px unless both values are
     * changed before init runs.
     */
    public int defaultWidth = 3000;
    public int defaultHeight = 3000;
    public Function3<? super Boolean, ? super Integer, ? super Integer, Unit> onSizeSelected;

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
        return 80;
    }

    @Override
    public final void init() {
        this.getBinding().tvJpg.setOnClickListener(new ClickDispatcher(4, this));
        this.getBinding().tvPng.setOnClickListener(new DispatchClickListener(5, this));
        if (this.isPng) {
            this.getBinding().tvPng.performClick();
        } else {
            this.getBinding().tvJpg.performClick();
        }

        this.getBinding().tvAdjustCancel.setOnClickListener(new app.click2.ClickDispatcher(6, this));
        this.getBinding().tvAdjustSave.setOnClickListener(new OnClickDispatcher(1, this));

        RecyclerView rcList = this.getBinding().rcList;
        // With three columns, the six presets form two rows.
        rcList.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        rcList = this.getBinding().rcList;
        SavePhotoAdapter adapter = new SavePhotoAdapter();
        // The first three presets use icon id 0, which leaves their title without a drawable. The
        // third has a 0 by 0 size, so its size label is hidden.
        adapter.add(new SavePhotoSetting("原图", this.defaultWidth, this.defaultHeight, 0, 0));
        adapter.add(new SavePhotoSetting("常规", 1500, 1500, 0, 0));
        adapter.add(new SavePhotoSetting("更多尺寸", 0, 0, 0, 0));
        adapter.add(new SavePhotoSetting("抖音", 1080, 1920, R.mipmap.ic_douy, R.mipmap.ic_douy_red));
        adapter.add(new SavePhotoSetting("小红书", 1242, 1660, R.mipmap.ic_xiaohongs, R.mipmap.ic_xiaohongs_red));
        adapter.add(new SavePhotoSetting("快手", 720, 1280, R.mipmap.ic_kuaishou, R.mipmap.ic_kuaishou_red));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SavePhotoSetting>() {
            @Override
            public void onClick(BaseQuickAdapter<SavePhotoSetting, ?> baseAdapter, View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // notifyDataSetChanged rebinds every row, so the old selection loses its highlight
                // and the new one gains it.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // the "more sizes" entry goes straight on to saving
                if (adapter.selectedPosition == 2) {
                    ((DialogSavePhotoSettingBinding) SavePhotoSettingDialog.this.getBinding()).tvAdjustSave.performClick();
                }

            }
        });
        rcList.setAdapter(adapter);
    }


    public static final class SavePhotoSetting {
        public final String title;
        public final int width;
        public final int height;
        public final int picSrc;
        public final int selectSrc;

        public SavePhotoSetting(String title, int width, int height, int picSrc, int selectSrc) {
            this.title = title;
            this.width = width;
            this.height = height;
            this.picSrc = picSrc;
            this.selectSrc = selectSrc;
        }

        /**
         * Equality and hash cover all five fields. equals compares titles null-safely, but
         * hashCode needs a non-null title.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SavePhotoSetting)) return false;

            SavePhotoSetting that = (SavePhotoSetting) other;

            if (!Intrinsics.areEqual(title, that.title)) return false;
            if (width != that.width) return false;
            if (height != that.height) return false;
            if (picSrc != that.picSrc) return false;
            return selectSrc == that.selectSrc;
        }
        @Override
        public int hashCode() {
            int result = title.hashCode();
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + picSrc;
            result = 31 * result + selectSrc;
            return result;
        }

        @Override
        public String toString() {
            return "SavePhotoSettingBean(title=" + this.title + ", width=" + this.width + ", heiglt=" + this.height + ", picSrc=" + this.picSrc + ", selectSrc=" + this.selectSrc + ')';
        }

    }


    public static final class SavePhotoAdapter extends BaseItemAdapter {
        /**
         * Starts at 0, so the first preset is highlighted before any tap.
         */
        public int selectedPosition;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
            QuickViewHolder helper = (QuickViewHolder) holder;
            SavePhotoSetting bean = (SavePhotoSetting) item;
            if (bean != null) {
                helper.setText(R.id.tv_title, bean.title);
                // A zero height marks a preset with no fixed size. For example, 1080 and 1920 give
                // "1080*1920px", while 0 clears the label and hides it.
                if (bean.height != 0) {
                    helper.setText(R.id.tv_size, bean.width+"*"+bean.height+"px");
                    helper.setGone(R.id.tv_size, false);
                } else {
                    helper.setText(R.id.tv_size, "");
                    helper.setGone(R.id.tv_size, true);
                }

                // The selected row gets the selected colour, the selectSrc icon and a visible
                // marker. Other rows use INVISIBLE rather than GONE, so the marker keeps its space
                // and rows do not shift.
                if (position == selectedPosition) {
                    ((TextView) helper.getView(R.id.tv_title)).setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_selected));
                    ((TextView) helper.getView(R.id.tv_size)).setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_selected));
                    ((TextView) helper.getView(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(bean.selectSrc, 0, 0, 0);
                    ((ImageView) helper.getView(R.id.iv_tip)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) helper.getView(R.id.iv_tip)).setVisibility(View.INVISIBLE);
                    ((TextView) helper.getView(R.id.tv_title)).setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_normal));
                    ((TextView) helper.getView(R.id.tv_size)).setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_normal));
                    ((TextView) helper.getView(R.id.tv_title)).setCompoundDrawablesWithIntrinsicBounds(bean.picSrc, 0, 0, 0);
                }


            }
        }

        public SavePhotoAdapter() {
            super(R.layout.item_save_photo_setting);
        }


    }
}
