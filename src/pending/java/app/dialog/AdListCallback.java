/*
 * Fills the result dialog's reward list from a response. Each card in the rewards becomes a
 * CredentialRewardSelection, the first is preselected, and the adapter gets the list and is
 * refreshed. Errors are only logged, through a TextSupplier wrapping the message.
 */
package app.dialog;

import com.milaren.asp.bean.CredentialAds2;
import com.milaren.asp.bean.Card;
import com.milaren.asp.bean.CredentialRewardSelection;
import com.milaren.asp.bean.CredentialRewards;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class AdListCallback extends NetCallback {
    public final ResultDialog dialog;
    public AdListCallback(ResultDialog resultDialog) {
        super();
        this.dialog = resultDialog;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        Logger2.log(new TextSupplier(msg));
    }

    @Override
    public final void onSuccess(Object obj) {
        CredentialAds2 ads = (CredentialAds2) obj;
        CredentialRewards rewards;
        if (ads != null) {
            rewards = ads.getRewards();
        } else {
            rewards = null;
        }

        // A null response or rewards object still passes an empty list to the adapter.
        ArrayList list = new ArrayList<>();
        if (rewards != null) {
            for (Card reward : rewards.getCards()) {
                Intrinsics.checkNotNull(reward);
                CredentialRewardSelection selection = new CredentialRewardSelection(reward);
                // indexOf returns the first equal card's position, so a later card equal to the
                // first is selected too.
                if (rewards.getCards().indexOf(reward) == 0) {
                    selection.setSelected(true);
                }

                list.add(selection);
            }
        }

        this.dialog.rewardAdapter.setItems(list);
        this.dialog.rewardAdapter.refresh();
    }
}
