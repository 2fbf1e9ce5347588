/*
 * Holds the crop screen's mode, starting at 1; CropSizeListener sets it to 5.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import ui.base.BaseViewModel;

public final class CropImageViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> cropMode = new MutableLiveData<>(1);
}
