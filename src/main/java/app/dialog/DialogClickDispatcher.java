package app.dialog;

import android.view.View;

import app.utils.share.ShareSender;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 7: {
                // Graphic share of ShareDialogV2: the same link share as the WeChat button, sent
                // to the moments timeline (scene 1).
                ShareDialogV2 dialog = (ShareDialogV2) this.target;
                ShareSender.share(1, dialog.title, dialog.defaultTitle, dialog.defaultSubtitle, dialog.shareBitmap);
                dialog.dismiss();
                return;
            }
            default:
        }
    }
}
