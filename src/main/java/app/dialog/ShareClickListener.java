/*
 * Click listener whose type picks the action: type 0 shares the URL held in payload as a web page
 * through ShareHelper, with a fixed title and description, and any other type dismisses the
 * PopupWindow held in payload. Because payload is an ObjectRef, its element is read at click time,
 * so it can be set after the listener is created.
 */
package app.dialog;

import android.view.View;
import android.widget.PopupWindow;

import app.utils.share.ShareHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    public final ObjectRef payload;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ObjectRef objectRef = this.payload;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(objectRef, "$url");
                // The URL is read at click time, so the value shared is whatever urlRef held when
                // the button was tapped.
                String url = (String) objectRef.element;
                Intrinsics.checkNotNullParameter(url, "url");
                ShareHelper.shareWebpage(0, url, "晶彩相机，一款人人都在用的珠宝拍照神器", "简单易用，一键解决您的拍照烦恼。");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(objectRef, "$mPopupWindow");
                ((PopupWindow) objectRef.element).dismiss();
                return;
            }
        }
    }

    public ShareClickListener(int type, ObjectRef payload) {
        this.type = type;
        this.payload = payload;
    }
}
