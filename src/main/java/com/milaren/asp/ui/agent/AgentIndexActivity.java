/*
 * Shows the agent home screen: a header, a tab strip of statistics and a three-column grid of
 * shortcut tiles. init wires the grid, the click handlers and the tab listener, and requests agent
 * info once; AgentInfoCallback later fills the header and supplies the tiles. Each onResume
 * requests member status and the statistics for the selected tab, and each tab selection requests
 * statistics again for the new tab.
 */
package com.milaren.asp.ui.agent;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityAgentIndexBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.RequestParams;

import app.agent.handlers.AgentIndexCallback;
import app.agent.handlers.WithdrawalListener;

import app.authority.FeatureUseResponseCallback;

import app.filter.ui.ItemClickListener;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

import ui.base.BaseViewBindingActivity;

import hashing.HashCombiner;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AgentIndexActivity extends BaseViewBindingActivity<ActivityAgentIndexBinding> {
    public static final int DEFAULT_TAB;

    /**
     * Written by AgentInfoCallback from the agent info response; stays 0 until that arrives.
     */
    public int agentType;
    public String level = "0";
    public String sortKey = "0";
    public final AgentAdapter adapter;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * One grid tile: title, image resource, activity class to open and the extras bundle for it.
     */
    public static final class AgentEntry<T extends androidx.appcompat.app.AppCompatActivity> {
        public final String title;
        public final int imageId;
        public final Class<T> javaClass;
        public final Bundle bundle;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AgentEntry)) {
                return false;
            }
            AgentEntry agentEntry = (AgentEntry) other;
            if (!Intrinsics.areEqual(this.title, agentEntry.title) || this.imageId != agentEntry.imageId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.javaClass, agentEntry.javaClass)) {
                return false;
            }
            // Bundle does not override equals, so two entries match only when they share the same
            // bundle instance.
            return Intrinsics.areEqual(this.bundle, agentEntry.bundle);
        }

        @Override
        public final int hashCode() {
            // Folds title and imageId through HashCombiner, then mixes in the class and bundle
            // hashes with factor 31; title and bundle are dereferenced, so neither may be null
            // here.
            return this.bundle.hashCode() + ((this.javaClass.hashCode() + HashCombiner.combine(this.imageId, this.title.hashCode() * 31, 31)) * 31);
        }

        /**
         * Supplies a new empty Bundle, so tiles built this way carry no extras.
         */
        public AgentEntry(String title, int imageId, Class javaClass) {
            this(title, imageId, javaClass, new Bundle());
        }

        @Override
        public final String toString() {
            return "AgentIndex(title=" + this.title + ", imageId=" + this.imageId + ", javaClass=" + this.javaClass + ", bundle=" + this.bundle + ")";
        }

        public AgentEntry(String title, int imageId, Class<T> javaClass, Bundle bundle) {
            this.title = title;
            this.imageId = imageId;
            this.javaClass = javaClass;
            this.bundle = bundle;
        }
    }

    /**
     * Raw adapter over AgentEntry items, each bound into the at_item_agent_index layout.
     */
    public static final class AgentAdapter extends BaseQuickAdapter {
        public AgentAdapter() {
            super(R.layout.at_item_agent_index, null);
        }

        @Override
        public final void convert(BaseViewHolder holder, Object bean) {
            // The cast is needed because the adapter is raw; an item that is not an AgentEntry
            // would throw ClassCastException.
            AgentEntry agentEntry = (AgentEntry) bean;
            holder.setImageResource(R.id.imageView, agentEntry.imageId);
            holder.setText(R.id.TextView, agentEntry.title);
        }
    }

    public AgentIndexActivity() {
        AgentAdapter agentAdapter = new AgentAdapter();
        // The click listener is attached at construction, before any tiles exist, and gets this
        // activity and the adapter.
        agentAdapter.setOnItemClickListener(new ItemClickListener(this, 1, agentAdapter));
        this.adapter = agentAdapter;
    }

    @Override
    public final void onResume() {
        super.onResume();
        WithdrawalListener memberStatusHandler = new WithdrawalListener(this);
        FeatureUseResponseCallback responseCallback = new FeatureUseResponseCallback(this, memberStatusHandler);
        // Requested on every resume, not only in init.
        ApiClient.client.getMyMember(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(responseCallback);
        // The currently selected tab index chooses which statistics to query.
        ApiRequests.queryStatistics(getBinding().tabLayout.getSelectedTabPosition(), new AgentIndexCallback(this), "", "");
    }

    @Override
    public final void init() {
        // Three tiles per row.
        getBinding().rcList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rcList.setAdapter(this.adapter);
        getBinding().tvOpenWithdraw.setOnClickListener(new ClickDispatcher(16, this));
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only a newly selected tab triggers a query; reselecting the current tab does
                // nothing.
                ApiRequests.queryStatistics(position, new AgentIndexCallback(AgentIndexActivity.this), "", "");
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getBinding().tvMore.setOnClickListener(new ClickDispatcher2(18, this));
        AgentInfoCallback agentInfoCallback = new AgentInfoCallback(this);
        // Agent info is requested only here, so the tile list is built once per init rather than
        // on each resume.
        ApiClient.client.getAgentInfo(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(agentInfoCallback);
    }
}
