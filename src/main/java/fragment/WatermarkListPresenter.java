/*
 * Loads the watermark list for WatermarkListFragment from a single signed findNewSetting request
 * and posts it as the first page. The posted list is a blank leading entry, then the user's
 * setting items marked as customized, then the server's watermark list. Later page loads post an
 * empty list, so everything arrives on page 1. Deletion sends the item's id and hands the reply to
 * WatermarkUploadCallback, which removes the row.
 */
package fragment;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FindNew;
import com.milaren.asp.response.WatermarkInfo;

import java.util.ArrayList;

import recycler.PagedListViewModel;

public final class WatermarkListPresenter extends PagedListViewModel {

    @Override
    public final void onLoadStart() {
        // Page 1 triggers the network fetch; any other page posts an empty list without a request.
        if (this.page == 1) {
            this.fetchWatermarks();
        } else {
            postData(new ArrayList<>());
        }
    }

    public final void fetchWatermarks() {
        NetCallback callback = new NetCallback<FindNew>() {

            @Override
            public final void onSuccess(FindNew result) {
                FindNew findNewResponse = result;
                // The blank entry at index 0 carries empty strings, so the grid shows it with the
                // placeholder icon.
                WatermarkInfo addMarkInfo = new WatermarkInfo("", "", "");
                ArrayList<WatermarkInfo> list = new ArrayList<>();
                list.add(addMarkInfo);
                if (findNewResponse != null) {
                    // Setting items are marked customized before they are merged, which
                    // distinguishes them from server watermarks in the same list.
                    for (WatermarkInfo info : findNewResponse.getSettingList()) {
                        info.markCustomized();
                    }
                }

                if (findNewResponse != null) {
                    list.addAll(findNewResponse.getSettingList());
                    list.addAll(findNewResponse.getWaterMarkList());
                }

                // A null response posts nothing, so the list is left unchanged.
                if (findNewResponse != null) {
                    WatermarkListPresenter.this.postData(list);
                }

            }

            @Override
            public final void onError(String code, String msg, NetResponseBody body) {
                this.showMessage(msg);
                // Failure posts TRUE to loadingLiveData after showing the server message.
                WatermarkListPresenter.this.loadingLiveData.postValue(Boolean.TRUE);
            }
        };
        ApiClient.client.findNewSetting(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(callback);
    }

    public final void deleteSelectionItem(WatermarkInfo item, WatermarkListFragment.WatermarkAdapter adapter, int position) {
        RequestParams params = new RequestParams();
        params.put(item.getId(), "id");
        // The callback keeps the adapter and position, so a successful delete removes exactly that
        // row.
        ApiClient.client.deletePhotoSetting(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(new WatermarkUploadCallback(adapter, position));
    }
}
