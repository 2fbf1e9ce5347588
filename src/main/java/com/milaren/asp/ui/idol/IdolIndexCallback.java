/*
 * Receives the response of the charge-card list request for IdolIndexActivity. Both outcomes
 * dismiss the activity's loading dialog. A successful, non-null response hands its goods cards to
 * the price adapter.
 */
package com.milaren.asp.ui.idol;

import com.milaren.asp.bean.Card;
import com.milaren.asp.bean.ListChargeCards;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.Collection;

public final class IdolIndexCallback extends NetCallback<ListChargeCards> {
    public final IdolIndexActivity activity;

    public IdolIndexCallback(IdolIndexActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> response) {
        // The server message is shown through the inherited showMessage before the dialog is
        // closed.
        showMessage(msg);
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(ListChargeCards data) {
        ListChargeCards listChargeCards = data;
        IdolIndexActivity activity = this.activity;
        activity.getLoadingDialog().dismiss();
        // Null data only closes the dialog, so the adapter keeps its current list.
        if (listChargeCards != null) {
            Collection<Card> cards = (Collection) listChargeCards.getGoods().getCards();
            activity.getPriceAdapter().setList(cards);
        }
    }
}
