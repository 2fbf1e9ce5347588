/*
 * Base view model that exposes list data and loading state as LiveData, with page and page-size
 * counters for subclasses.
 */
package recycler;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import ui.base.BaseViewModel;

public abstract class PagedListViewModel extends BaseViewModel {

    public final MutableLiveData dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public int page = 1;
    public int pageSize = 10;

    public void onLoadStart() {}

    /**
     * Publishes the list through dataLiveData.setValue, so observers get the latest value.
     */
    public final void postData(ArrayList date) {
        dataLiveData.setValue(date);
    }
}
