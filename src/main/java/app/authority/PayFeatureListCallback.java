/*
 * Loads the paid-feature list into the app-wide App.cardList: success clears the list, refills it
 * from goods.cards, logs the response and gives onResult true; an error writes one log line and
 * gives onResult false. UsePermissionsChecker uses it to fill the list when it is empty.
 */
package app.authority;

import json.JsonUtil;
import logging.Logger2;
import com.milaren.asp.App;
import com.milaren.asp.bean.ListPayFeatures;
import com.milaren.asp.bean.PayFeaturesCard;
import com.milaren.asp.bean.PayFeaturesGoods;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class PayFeatureListCallback extends NetCallback<ListPayFeatures> {

    public final Function1<Boolean, Unit> onResult;

    @Override
    public final void onSuccess(ListPayFeatures resp) {
        ListPayFeatures response = (ListPayFeatures) resp;
        App.Companion.getClass();
        // Cleared first, so a response without cards leaves the list empty rather than holding
        // cards from an earlier load.
        App.cardList.clear();
        PayFeaturesGoods goods;
        List<PayFeaturesCard> cards;
        // A null response or null goods both give null cards, handled the same as an empty list.
        if (response != null && (goods = response.getGoods()) != null) {
            cards = goods.getCards();
        } else {
            cards = null;
        }
        Collection<PayFeaturesCard> collection = cards;
        boolean empty = collection == null || collection.isEmpty();

        if (!empty) {
            App.cardList.addAll(collection);
        } else {
            Logger2.info("加载 付费功能列表成功，但 goods/cards 为空: " + JsonUtil.toJson(response), "UsePermissions");
        }

        // Logged as success even when no cards arrived, and onResult still gets true; callers must
        // check App.cardList itself.
        Logger2.info("加载 付费功能列表成功 ", "UsePermissions");
        Logger2.info(JsonUtil.toJson(response) + " ", "UsePermissions");
        Function1<Boolean, Unit> callback = onResult;
        if (callback != null) {

            callback.invoke(Boolean.TRUE);

        }

    }

    public PayFeatureListCallback(Function1<? super Boolean, Unit> onResult) {
        super();
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> raw) {
        Logger2.info("加载 付费功能列表 失败 ", "UsePermissions");
        Function1<Boolean, Unit> callback = onResult;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);

        }
    }
}
