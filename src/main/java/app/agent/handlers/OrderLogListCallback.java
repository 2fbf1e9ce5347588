/*
 * Loads order records into the order log screen: onSuccess hands the list to the activity's
 * ListModel, and onError shows the message and refreshes that model.
 */
package app.agent.handlers;

import com.milaren.asp.bean.OrderListBody;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.agent.OrderLogActivity;

import kotlin.jvm.internal.Intrinsics;

import recycler.ListModel;

public final class OrderLogListCallback extends NetCallback<OrderListBody> {

    public OrderLogListCallback(final OrderLogActivity activity) {
        this.activity = activity;
    }

    public final OrderLogActivity activity;

    @Override
    public void onSuccess(OrderListBody data) {
        OrderListBody listBody = data;
        // A null body leaves the list untouched.
        if (listBody != null) {
            ListModel listModel = activity.listModel;
            // listModel must be set before a reply arrives; if it is null,
            // throwUninitializedPropertyAccessException throws instead of continuing.
            if (listModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listModel");
            }

            listModel.setData(listBody.getList());
        }

    }

    @Override
    public void onError(String code, String msg, NetResponseBody<?> errorBody) {
        showMessage(msg);
        final ListModel listModel = activity.listModel;
        if (listModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listModel");
            return;
        }
        listModel.refresh();
    }
}
