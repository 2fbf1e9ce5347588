/*
 * One click handler shared by three screens, with its behaviour chosen by kind at construction.
 * Kind 0 fills a share dialog from a product held in an ObjectRef, copies the goods name to the
 * clipboard and shows the dialog. Kind 1 switches a bill list to incoming records, reloads it from
 * page one and closes its popup. Any other kind marks a menu item selected and passes its value to
 * the menu's callback. Both fields are untyped, so the casts in onClick only work if the
 * constructor arguments match kind.
 */
package ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.response.Attributes;
import com.milaren.asp.response.PayLoadImg;
import com.milaren.asp.ui.SearchByImage.ProductDetailsActivity;
import com.milaren.asp.ui.idol.IdolBillActivity;

import app.dialog.MatchPublishDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

import menu.SelectMenu;

import app.screen.ClipboardUtil;
import app.screen.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {

    public final Object primary;
    public final Object secondary;
    public final int kind;

    /**
     * kind 0 expects an ObjectRef holding a PayLoadImg plus a ProductDetailsActivity. Any other kind
     * except 1 expects a SelectMenu plus a SelectMenu.Item.
     */
    public ActionClickListener(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind at 1 and stores the popup reference as primary, the order that the casts in case
     * 1 expect.
     */
    public ActionClickListener(IdolBillActivity activity, ObjectRef<PopupWindow> pop) {
        this.kind = 1;
        this.secondary = activity;
        this.primary = pop;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                var product = (ObjectRef<PayLoadImg>) primary;
                var activity = (ProductDetailsActivity) secondary;

                MatchPublishDialog matchPublishDialog = new MatchPublishDialog();
                PayLoadImg payLoadImg = product.element;
                // With no product, an empty dialog still opens and the toast still appears, but
                // nothing is copied.
                if (payLoadImg != null) {
                    String webUrl = payLoadImg.getWebUrl();
                    matchPublishDialog.title = webUrl;
                    String imgId = product.element.getImgId();
                    matchPublishDialog.subtitle = imgId;
                    String goodsName = product.element.getGoodsName();
                    matchPublishDialog.defaultTitle = goodsName;
                    matchPublishDialog.shareUrl = "exhibit";
                    ArrayList<Attributes> arrayList = new ArrayList<>();
                    String goodsWeight = product.element.getGoodsWeight();
                    // Only non-null values are added, always in the order weight, contact, phone.
                    // A product with none of them gives an empty list.
                    if (goodsWeight != null) {
                        arrayList.add(new Attributes("重量", goodsWeight));
                    }
                    String contact = product.element.getContact();
                    if (contact != null) {
                        arrayList.add(new Attributes("联系人", contact));
                    }
                    String phone = product.element.getPhone();
                    if (phone != null) {
                        arrayList.add(new Attributes("联系电话", phone));
                    }
                    matchPublishDialog.products = arrayList;
                    ClipboardUtil.copy(activity.getContext(), product.element.getGoodsName());
                }
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                matchPublishDialog.showDialog(fragmentManager);
                ToastUtil.show("文字已复制,分享到朋友圈时请粘贴");
                return;
            }
            case 1: {
                var activity = (IdolBillActivity) secondary;
                var pop = (ObjectRef<PopupWindow>) primary;

                // Direction and page are set before loadBills is called right after, so a reload
                // that reads them uses the incoming filter and starts at page 1.
                activity.flowDirection = "in";
                activity.pageNumber = 1;
                activity.loadBills();
                // pop.element must already be set. If it is null, this throws after the reload has
                // already started.
                pop.element.dismiss();
                activity.getBinding().llPoint.setVisibility(View.GONE);
                activity.getBinding().tvType.setText("充值");
                return;
            }
            default: {
                var menu = (SelectMenu) primary;
                var item = (SelectMenu.Item) secondary;

                // The item is marked in the current list held by items before the optional
                // callback runs, and the callback receives item.value.
                SelectMenu.selectItem((List) menu.items.getValue(), item);
                Function1 onItemSelected = menu.onItemSelected;
                if (onItemSelected != null) {
                    onItemSelected.invoke(item.value);
                }
                return;
            }
        }
    }
}
