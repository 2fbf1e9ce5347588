/*
 * Lets the user pick a credential type from a horizontal list backed by a paged view of
 * CredentialFragments. The constructor builds both adapters. init binds the list, starts
 * SelectInitViewJob and sends the type list request, whose CredentialTypeCallback fills the list
 * items and the pager's codes. Each page is created from the code at its position, and swiping
 * between pages is disabled.
 */
package com.milaren.asp.ui.CredentialPhoto;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.TabFragmentAdapter;

import ui.base.BaseViewBindingActivity;

import app.ui.click.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.CredentialItem;
import com.milaren.asp.databinding.ActivitySelectCredentialBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import app.credential.SelectInitViewJob;

import app.agent.handlers.ViewCallback;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.dispatch.CredentialFragment;

public final class SelectCredentialActivity extends BaseViewBindingActivity<ActivitySelectCredentialBinding> {
    public static final int DEFAULT_CODE = 0;

    /**
     * CredentialTypeCallback fills this adapter; item clicks go to a ViewCallback created with
     * code 0.
     */
    public final CredentialListAdapter credentialAdapter;

    /**
     * Has no pages until CredentialTypeCallback replaces its codes.
     */
    public final CredentialPagerAdapter pagerAdapter;

    public int position;

    public SelectCredentialActivity() {
        CredentialListAdapter adapter = new CredentialListAdapter();
        adapter.setOnItemClickListener(new ViewCallback(0, this));
        this.credentialAdapter = adapter;
        this.pagerAdapter = new CredentialPagerAdapter();
    }

    public final class CredentialListAdapter extends BaseQuickAdapter {
        public CredentialListAdapter() {
            super(R.layout.item_select_credential, null);
        }

        /* Binds a CredentialItem to the item view (title + selection icon) */
        @Override
        public final void convert(BaseViewHolder holder, Object item) {
            CredentialItem credentialItem = (CredentialItem) item;
            Intrinsics.checkNotNullParameter(credentialItem, "item");
            holder.setText(R.id.tv_credential_name, credentialItem.getCredentialType().getName());
            ImageView icon = (ImageView) holder.getView(R.id.iv_selected_icon);
            // When the list arrives only the first item is selected; the two images come from the
            // type's getSelected and getUnSelect values.
            if (credentialItem.isSelected()) {
                Glide.with(SelectCredentialActivity.this)
                        .asDrawable()
                        .load(credentialItem.getCredentialType().getSelected())
                        .into(icon);
            } else {
                Glide.with(SelectCredentialActivity.this)
                        .asDrawable()
                        .load(credentialItem.getCredentialType().getUnSelect())
                        .into(icon);
            }
        }
    }

    /* Pager adapter keyed by credential type 'code' values. */
    public final class CredentialPagerAdapter extends TabFragmentAdapter {
        /**
         * The order matches the list items: position i here is the type at index i of the server
         * list.
         */
        public ArrayList<String> codes = new ArrayList<>();

        public CredentialPagerAdapter() {
            super(SelectCredentialActivity.this);
        }

        /* Creates a CredentialFragment with the type's 'code' in its argument bundle. */
        @Override
        public final Fragment createFragment(int position) {
            // position stays below getItemCount, which is codes.size(), so this get is in range.
            String it = codes.get(position);
            Intrinsics.checkNotNullExpressionValue(it, "get(...)");
            Bundle args = new Bundle();
            args.putString("code", it);
            Fragment fragment = new CredentialFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            // Zero before the type list arrives, so the pager shows nothing until then.
            return codes.size();
        }
    }

    @Override
    public final void init() {
        // Launched on a fresh main-dispatcher scope rather than the activity's lifecycle scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectInitViewJob(this, null));
        RecyclerView rcList = getBinding().rcList;
        // A horizontal, non-reversed layout for the credential type list.
        rcList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcList.setAdapter(credentialAdapter);

        /* Load credential types from the server and fill the list and the pager */
        ApiClient.client.getCredentialTypeList(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(new CredentialTypeCallback(this));

        // Swiping is off, so pages change only through code such as setCurrentItem.
        getBinding().viewPage.setUserInputEnabled(false);

        // Typing in the search box goes to a SearchTextWatcher holding this activity.
        getBinding().edtSearch.addTextChangedListener(new SearchTextWatcher(this));


        getBinding().ivClear.setOnClickListener(new ClickDispatcher(13, SelectCredentialActivity.this));
    }



}
