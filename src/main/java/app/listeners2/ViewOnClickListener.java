package app.listeners2;

import java.util.ArrayList;

import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.ui.album.SelectVideoActivity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.milaren.asp.bean.ImageOptions;
import com.milaren.asp.databinding.ActivitySimpleSettingBinding;
import com.milaren.asp.response.PhotoParams;
import com.milaren.asp.ui.pat.SimpleSettingActivity;

import java.util.List;

import app.featureusage.TimeoutConfig;

/**
 * Shared picker listener, chosen by id. Case 8: SimpleSettingActivity's size picker confirmed a
 * shape (wheel 1) and size (wheel 2): the size text is shown and written into the cached photo
 * params, which onBackPressed submits. Cases 5 (SelectVideoActivity) and 6 (UserCenterFragment)
 * are their owners' to add.
 */
public final class ViewOnClickListener implements OnOptionsSelectListener, PhotoPickerAdapter.OnSelectionChangedListener {
    public final int id;
    public final Object target;

    public ViewOnClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        switch (id) {
            case 8: {
                SimpleSettingActivity activity = (SimpleSettingActivity) target;
                List<?> sizes = (List<?>) ImageOptions.getOptions2Items().get(options1);
                String size = (String) sizes.get(options2);
                ((ActivitySimpleSettingBinding) activity.getBinding()).tvSize.setText(size);
                if (TimeoutConfig.instance == null) {
                    TimeoutConfig.instance = new TimeoutConfig();
                }
                PhotoParams params = TimeoutConfig.instance.config;
                if (params != null) {
                    params.setPhotoSize(size);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<FileItem> selectedImages) {
        if (id == 5) {
            SelectVideoActivity activity = (SelectVideoActivity) target;
            // The confirm button can be used only while a video is selected.
            activity.getBinding().tvDefine.setEnabled(!selectedImages.isEmpty());
        }
    }
}
