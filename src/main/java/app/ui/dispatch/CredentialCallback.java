/*
 * Handles the reply to a credential-list request. A non-empty list replaces the fragment's stored
 * credentials and is pushed into its adapter. An empty or missing list leaves both unchanged, and
 * errors are only logged.
 */
package app.ui.dispatch;

import com.milaren.asp.bean.CredentialItem2;
import com.milaren.asp.bean.CredentialItemList;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class CredentialCallback extends NetCallback<CredentialItemList> {
    /**
     * The fragment that owns the list and adapter this callback updates when the response arrives.
     */
    public final CredentialFragment fragment;

    public CredentialCallback(CredentialFragment credentialFragment) {
        this.fragment = credentialFragment;
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onSuccess(CredentialItemList o) {
        CredentialItemList credentialItemList = (CredentialItemList) o;
        ArrayList<CredentialItem2> itemList = null;
        Collection collection = credentialItemList != null ? credentialItemList.getItemList() : null;
        // A null body, a null item list or an empty item list all skip the update, so the last
        // loaded list stays on screen.
        if (collection != null && !collection.isEmpty()) {
            if (credentialItemList != null) {
                itemList = credentialItemList.getItemList();
            }
            Intrinsics.checkNotNull(itemList);
            // Stored before the adapter is refreshed, so that later searches in
            // CredentialFragment.searchTextChanged filter this new full list.
            this.fragment.credentials = itemList;
            CredentialFragment.CredentialAdapter adapter = this.fragment.adapter;
            adapter.setList(credentialItemList.getItemList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override // com.milaren.asp.net.NetCallback
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        // Only the message is logged; the code and the response body are ignored, and the list the
        // user sees is not changed.
        Logger2.error("getCredential, " + message);
    }
}
