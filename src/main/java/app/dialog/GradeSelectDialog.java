/*
 * Bottom sheet for choosing an agent level. init shows the loading dialog, requests the level list
 * with signed parameters, fills the adapter on success and dismisses the loader on both success
 * and error. Row taps keep exactly one level flagged as selected and store its id in selectedName.
 * When the server returns a single level, it is preselected.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.AgentLevel;
import com.milaren.asp.databinding.DialogGradeBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.click2.ClickDispatcher;
import app.click2.DispatchClickListener;
import dialog.BaseBindingDialog;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.loading.LoadingDialog;

import java.util.ArrayList;

/**
 * 选择等级
 */
public final class GradeSelectDialog extends BaseBindingDialog<DialogGradeBinding> {

    /**
     * Holds the id of the chosen level, not its display name. The empty string means nothing has
     * been chosen yet.
     */
    public String selectedName = "";
    public final GradeAdapter gradeAdapter = new GradeAdapter();

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void init() {
        // The close and confirm buttons pass selectors 2 and 4 with this dialog to their
        // dispatchers, which run the actual actions.
        getBinding().ivClose.setOnClickListener(new DispatchClickListener(2, this));
        getBinding().tvConfirm.setOnClickListener(new ClickDispatcher(4, this));
        getBinding().rcList.setAdapter(gradeAdapter);
        // Orientation 1 is vertical, and false keeps the item order unreversed.
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Takes the id from the tapped row; the null check rejects a level without an id
                // before it is stored.
                String name = gradeAdapter.getData().get(position).getId();
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                selectedName = name;
                // Clearing every flag before setting the tapped one keeps at most one level
                // selected. notifyDataSetChanged redraws all rows because both the old and the new
                // row change.
                for (AgentLevel item : gradeAdapter.getData()) {
                    item.setSelected(false);
                }
                gradeAdapter.getData().get(position).setSelected(true);
                gradeAdapter.notifyDataSetChanged();
            }
        });

        // Shown before the request; both callbacks dismiss it, so a failed call does not leave it
        // on screen.
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        NetCallback<ArrayList<AgentLevel>> callback = new NetCallback<ArrayList<AgentLevel>>() {

            @Override
            public void onSuccess(ArrayList<AgentLevel> response) {
                ArrayList<AgentLevel> data = response;
                // A null response leaves the current list untouched but still dismisses the
                // loader.
                if (data != null) {
                    BaseQuickAdapter<AgentLevel, BaseViewHolder> adapter = gradeAdapter;
                    adapter.setList(data);
                }
                LoadingDialog currentLoading = GradeSelectDialog.this.loadingDialog;
                if (currentLoading != null) {
                    currentLoading.dismiss();
                }
                // Auto-selection only applies when exactly one level comes back; for example, a
                // list of three leaves selectedName empty until the user taps a row.
                if (data != null && data.size() == 1) {
                    String name = gradeAdapter.getData().get(0).getId();
                    Intrinsics.checkNotNullParameter(name, "<set-?>");
                    selectedName = name;
                    gradeAdapter.getData().get(0).setSelected(true);
                }
                gradeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg, NetResponseBody<?> errorData) {
                this.showMessage(msg);
                LoadingDialog currentLoading = GradeSelectDialog.this.loadingDialog;
                if (currentLoading != null) {
                    currentLoading.dismiss();
                }
            }
        };
        // The call is enqueued asynchronously, so init returns before any data arrives.
        ApiClient.client.listAgentLevels(new RequestParams().buildSignedParams()).enqueue(callback);
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Row adapter for the agent_level layout that shows the level name and a check icon.
     */
    public static final class GradeAdapter extends BaseQuickAdapter<AgentLevel, BaseViewHolder> {
        @Override
        public void convert(BaseViewHolder holder, AgentLevel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) holder.getView(R.id.tv_level_name)).setText(item.getName());
            boolean isSelected = item.isSelected();
            ImageView ivCheck = (ImageView)
                    holder.getView(R.id.iv_select);

            // GONE rather than INVISIBLE removes the icon's space on unselected rows.
            ivCheck.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        }

        public GradeAdapter() {
            super(R.layout.item_agent_level);
        }
    }
}
