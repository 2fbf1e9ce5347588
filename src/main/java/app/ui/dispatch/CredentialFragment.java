/*
 * Shows a searchable list of credential size specifications. init reads a "code" argument, sends a
 * signed request for that code's items, and wires the RecyclerView to the adapter.
 * CredentialCallback later fills the credentials field and the adapter. The credentials field
 * keeps the full list, while the adapter shows either that list or a filtered subset produced by
 * searchTextChanged.
 */
package app.ui.dispatch;

import android.os.BaseBundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.CredentialItem2;
import com.milaren.asp.databinding.FragmentCredentialBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.BaseViewBindingFragment;

import java.util.ArrayList;

public final class CredentialFragment extends BaseViewBindingFragment<FragmentCredentialBinding> {
    public static final int START_INDEX = 0;
    public final CredentialAdapter adapter = new CredentialAdapter();
    /**
     * Holds the full, unfiltered list. It starts empty, so the list is blank until a non-empty
     * response replaces it.
     */
    public ArrayList<CredentialItem2> credentials = new ArrayList<>();

    public final class CredentialAdapter extends BaseQuickAdapter {
        public CredentialAdapter() {
            super(R.layout.layout_credential_14f, null);
        }

        @Override // adapters.ItemAdapter
        public final void convert(BaseViewHolder baseViewHolder, Object o) {
            // Each row shows the name on one line and a detail line built from the pixel size, the
            // optional millimetre size and the optional file-size range.
            CredentialItem2 credentialItem2 = (CredentialItem2) o;
            Intrinsics.checkNotNullParameter(credentialItem2, "item");
            baseViewHolder.setText(R.id.tv_name, credentialItem2.getName());
            StringBuilder sb2 = new StringBuilder();
            // For example, a width of 295 and a height of 413 give "295*413px".
            sb2.append(credentialItem2.getWidthPx() + "*" + credentialItem2.getHighPx() + "px");
            // A widthMm of "-1" means no millimetre size. Otherwise, for example, 25 and 35 append
            // " | 25* 35mm ", whose trailing space separates the next part.
            if (!Intrinsics.areEqual(credentialItem2.getWidthMm(), "-1")) {
                sb2.append(" | " + credentialItem2.getWidthMm() + "* " + credentialItem2.getHighMm() + "mm ");
            }
            // A sizeMin of "-1" hides the range; otherwise, for example, 10 and 30 append "|
            // 10-30KB". When the millimetre part is absent, this gives "295*413px| 10-30KB" with
            // no space before the bar.
            if (!Intrinsics.areEqual(credentialItem2.getSizeMin(), "-1")) {
                sb2.append("| " + credentialItem2.getSizeMin() + "-" + credentialItem2.getSizeMax() + "KB");
            }
            baseViewHolder.setText(R.id.tv_detail, sb2.toString());
        }
    }

    @Override // ui.base.BaseViewBindingFragment
    public void init() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("code");
            // Without arguments or a "code" string, no request is sent and the list stays empty.
            if (string != null) {
                CredentialCallback callback = new CredentialCallback(this);
                PhotoApi photoApi = ApiClient.client;
                RequestParams requestParams = new RequestParams();
                requestParams.put(string, "code");
                // The request is enqueued, so the callback runs later. It reaches the adapter
                // through the field, which already exists, so the setup below does not have to
                // finish first.
                photoApi.getCredentialItemList(RequestParams.buildSignedParams(requestParams, false, null, 3)).enqueue(callback);
            }
        }
        RecyclerView recyclerView = getBinding().rcList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        getBinding().rcList.setAdapter(this.adapter);
        // Shows whatever credentials holds at this point, which is empty on first creation.
        this.adapter.setList(this.credentials);
        this.adapter.setOnItemClickListener(new ListenerDispatcher(0, this));
    }

    /** Shows the credentials whose name contains the search text. */
    public final void searchTextChanged(String text) {
        // Matching is a case-sensitive substring test. Items with a null name never match, and
        // text must be non-null. Empty text matches every named item.
        ArrayList<CredentialItem2> matches = new ArrayList<>();
        for (CredentialItem2 item : credentials) {
            String name = item.getName();
            if (name != null && name.contains(text)) {
                matches.add(item);
            }
        }
        // Only the adapter changes and credentials stays intact, so clearing the search shows the
        // full list again.
        this.adapter.setList(matches);
    }
}
