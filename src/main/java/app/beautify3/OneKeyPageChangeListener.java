/*
 * Pager listener for the photo selection screen that reacts only to page selection and ignores
 * scroll callbacks. On each selection it writes the page index to the activity's mCurrentPosition.
 * When that page's fragment is a PhotoPickerFragment and the activity holds mAllPhotosFragment, it
 * also copies that fragment's currentFolderName into the title.
 */
package app.beautify3;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.milaren.asp.databinding.ActivityOneKeyBeautifyPhotoSelectBinding;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity;

import app.album.PhotoPickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OneKeyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OneKeyBeautifyPhotoSelectActivity activity;

    public OneKeyPageChangeListener(OneKeyBeautifyPhotoSelectActivity oneKeyBeautifyPhotoSelectActivity) {
        this.activity = oneKeyBeautifyPhotoSelectActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }

    // A page was selected: remember it and show the folder name of the photo picker
    @Override
    public final void onPageSelected(int i) {
        OneKeyBeautifyPhotoSelectActivity oneKeyBeautifyPhotoSelectActivity = this.activity;
        oneKeyBeautifyPhotoSelectActivity.mCurrentPosition = i;
        // The title always comes from mAllPhotosFragment, not from the fragment at index i, so
        // every PhotoPickerFragment page shows that one fragment's folder. mFragments.get(i)
        // throws if i lies outside the list.
        if ((oneKeyBeautifyPhotoSelectActivity.mFragments.get(i) instanceof PhotoPickerFragment) && oneKeyBeautifyPhotoSelectActivity.mAllPhotosFragment != null) {
            TextView textView = ((ActivityOneKeyBeautifyPhotoSelectBinding) oneKeyBeautifyPhotoSelectActivity.getBinding()).tvTitle;
            PhotoPickerFragment photoPickerFragment = oneKeyBeautifyPhotoSelectActivity.mAllPhotosFragment;
            Intrinsics.checkNotNull(photoPickerFragment);
            textView.setText(photoPickerFragment.currentFolderName);
        }
    }
}
