/*
 * Handles the subjects response for PlanActivity. It rebuilds the activity's subject tabs, decides
 * which tab and item start selected, and reconciles that choice with the activity's PlanCache
 * before closing the loading dialog. The selection passes through stages that may each override
 * the last: a default, the first tab, the third tab, an item named in the intent's "data" extra,
 * and then the cache's custom state or saved scene code. The activity's subjects list, both
 * adapters' selectedPos fields and planCache are the shared state written here.
 */
package app.solvoria;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.authority.FilterUtils;
import json.JsonUtil;
import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import com.milaren.asp.R;
import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class PlanResponseCallback extends NetCallback<SubjectsBody> {
    public final PlanActivity activity;

    @Override
    public final void onError(String code, String message, NetResponseBody netresponsebody) {
        // On error the loading dialog closes and the server message is toasted, or a fixed
        // fallback text when the message is null.
        this.activity.getLoadingDialog().dismiss();
        if (message == null) {
            message = "请求失败";
        }
        ToastUtil.show(message);
    }

    @Override
    public final void onSuccess(SubjectsBody subjectsBody) {
        // A null body is ignored; all work, including dismissing the loading dialog, happens
        // inside this branch.
        if (subjectsBody != null) {
            // tIdx is the item index to select within the chosen tab, with -1 meaning none chosen
            // yet; sIdx counts tabs in the loop below.
            int tIdx = -1;
            int sIdx = 0;
            PlanActivity planactivity = this.activity;
            // Clearing first makes a repeated response replace the tabs rather than append to
            // them.
            planactivity.subjects.clear();
            // Inserts an empty placeholder subject at index 1 when the response holds
            // at least one subject. Later lookups skip this index.
            if (!subjectsBody.getSubjects().isEmpty()) subjectsBody.getSubjects().add(1, new Subjects(new ArrayList()));
            // The default tab is index 2, the entry after the placeholder; later steps may replace
            // it.
            planactivity.selectedTabIndex = 2;
            for (Subjects subject : subjectsBody.getSubjects()) {
                int intSIdx = sIdx + 1;
                planactivity.subjects.add(subject);
                View inflate = LayoutInflater.from(planactivity.requireActivity()).inflate(R.layout.item_plan_tab, null, false);
                ((TextView) inflate.findViewById(R.id.am)).setText(subject.getName());
                // The last tab hides view aoj, tab 0 is drawn grey and tab 1 shows view ak1. For
                // [A, placeholder, B] that makes A grey, gives the placeholder ak1 and hides aoj
                // on B. A single-subject response gives [A, placeholder], where the placeholder is
                // last and so hides aoj instead of showing ak1.
                if (sIdx >= subjectsBody.getSubjects().size() - 1) {
                    inflate.findViewById(R.id.aoj).setVisibility(View.GONE);
                } else {
                    if (sIdx == 0) {
                        ((TextView) inflate.findViewById(R.id.am)).setTextColor(ResourceUtils.getAppColor(R.color.app_grayD9));
                        // A non-empty first tab becomes the selection, with its first item.
                        if (!subject.getItems().isEmpty()) {
                            planactivity.selectedTabIndex = 0;
                            tIdx = 0;
                        }
                    } else {
                        if (sIdx == 1) {
                            inflate.findViewById(R.id.ak1).setVisibility(View.VISIBLE);
                        }
                    }
                }
                sIdx = intSIdx;
            }
            RecyclerView recyclerView = ((ActivityPlanBinding) planactivity.getBinding()).inPanelScene.rcTab;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the tabs scroll sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(planactivity, 0, false));
            ((ActivityPlanBinding) planactivity.getBinding()).inPanelScene.rcTab.setAdapter(planactivity.tabAdapter);
            planactivity.tabAdapter.setList(subjectsBody.getSubjects());
            // This is the fallback when tab 0 was empty: it selects the first item of tab 2 if
            // that tab exists and has items. Otherwise tIdx stays -1 and tab 2 stays selected with
            // no item.
            if (tIdx == -1 && planactivity.subjects.size() > 2 && (!planactivity.subjects.get(2).getItems().isEmpty())) {
                planactivity.selectedTabIndex = 2;
                tIdx = 0;
            }
            // The "data" extra, if present, is JSON for one SubjectsItem. The first item with the
            // same code, scanning tabs and then items in order, overrides the tab and item chosen
            // above.
            String stringExtra = planactivity.getIntent().getStringExtra("data");
            if (stringExtra != null) {
                SubjectsItem subjectsItem = (SubjectsItem) JsonUtil.fromJson(SubjectsItem.class, stringExtra);
                Iterator<Subjects> itrTabs2 = planactivity.subjects.iterator();
                int cTIdx = 0;
                search:
                while (itrTabs2.hasNext()) {
                    int intCTIdx = cTIdx + 1;
                    Iterator<SubjectsItem> itrItems2 = itrTabs2.next().getItems().iterator();
                    int cIIdx = 0;
                    while (itrItems2.hasNext()) {
                        int intCIIdx = cIIdx + 1;
                        if (Intrinsics.areEqual(itrItems2.next().getCode(), subjectsItem == null ? null : subjectsItem.getCode())) {
                            planactivity.selectedTabIndex = cTIdx;
                            tIdx = cIIdx;
                            break search;
                        }
                        cIIdx = intCIIdx;
                    }
                    cTIdx = intCTIdx;
                }
            }
            // Pushes the chosen indices into both adapters and shows the chosen tab's items, or
            // null when the tab index is past the end.
            planactivity.tabAdapter.selectedPos = planactivity.selectedTabIndex;
            planactivity.itemAdapter.selectedPos = tIdx;
            Subjects selectedTab = CollectionsKt.getOrNull(planactivity.subjects, planactivity.tabAdapter.selectedPos);
            planactivity.itemAdapter.setList(selectedTab != null ? selectedTab.getItems() : null);
            RecyclerView recyclerView2 = ((ActivityPlanBinding) planactivity.getBinding()).inPanelScene.rcList;
            recyclerView2.scrollToPosition(tIdx);
            // Empty default, used later when a tab has no item list.
            List currentItems = EmptyList.INSTANCE;
            // An incomplete custom plan wins over everything above: placeholder tab 1 is selected,
            // custom mode is turned on and no item is highlighted.
            if (FilterUtils.isCustomIncomplete(planactivity.planCache)) {
                planactivity.tabAdapter.selectedPos = 1;
                planactivity.setCustomMode(true);
                planactivity.itemAdapter.selectedPos = -1;
                planactivity.itemAdapter.notifyDataSetChanged();
            } else {
                // Otherwise a cache still marked "custom" is rewritten through PlanCache.copy with
                // "template" passed in.
                if (Intrinsics.areEqual(planactivity.planCache.getSceneMode(), "custom")) {
                    planactivity.planCache = PlanCache.copy(planactivity.planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "template", null, null, null, null, null, 0x3FBFFFFF);
                }
                String cId = planactivity.planCache.getSceneSelectedCode();
                // With no saved scene code, both the search and its fallback are skipped.
                if (cId != null) {
                    selection:
                    {
                        Iterator<Subjects> itrTabs3 = planactivity.subjects.iterator();
                        int sIdx2 = 0;
                        while (itrTabs3.hasNext()) {
                            int iSIdx2 = sIdx2 + 1;
                            Subjects s2 = itrTabs3.next();
                            Iterator<SubjectsItem> itrItems3 = s2.getItems().iterator();
                            int iIdx2 = 0;
                            while (itrItems3.hasNext()) {
                                int iIIdx2 = iIdx2 + 1;
                                // A saved code found in any tab selects that tab and item, shows
                                // its items, turns custom mode off and skips the fallback below.
                                if (Intrinsics.areEqual(itrItems3.next().getCode(), cId)) {
                                    planactivity.tabAdapter.selectedPos = sIdx2;
                                    planactivity.itemAdapter.setList(s2.getItems());
                                    planactivity.itemAdapter.selectedPos = iIdx2;
                                    planactivity.setCustomMode(false);
                                    planactivity.itemAdapter.notifyDataSetChanged();
                                    break selection;
                                }
                                iIdx2 = iIIdx2;
                            }
                            sIdx2 = iSIdx2;
                        }
                        // Template not found: select the first non-empty tab, skipping the placeholder at index 1
                        ListBuilder linkedList = new ListBuilder();
                        // The indices run 0..size-1; for an empty subjects list the range 0..-1 is
                        // empty and nothing is selected.
                        IntProgression iProg = new IntRange(0, planactivity.subjects.size() - 1);
                        ArrayList aL2 = new ArrayList();
                        IntIterator pIter = iProg.iterator();
                        while (pIter.hasNext()) {
                            Integer v = pIter.next();
                            if (v.intValue() != 1) aL2.add(v);
                        }
                        linkedList.addAll(aL2);
                        ListIterator indexIterator = CollectionsKt.build(linkedList).listIterator(0);
                        // For [A with no items, placeholder, B with 3 items] the candidates are 0
                        // and 2; A is skipped and tab 2 is selected through selectTab.
                        while (indexIterator.hasNext()) {
                            int index = ((Number) indexIterator.next()).intValue();
                            Subjects itemObj = CollectionsKt.getOrNull(planactivity.subjects, index);
                            List items = itemObj != null ? itemObj.getItems() : null;
                            if (items == null) items = currentItems;
                            if (!items.isEmpty()) {
                                planactivity.tabAdapter.selectedPos = index;
                                planactivity.tabAdapter.notifyDataSetChanged();
                                planactivity.setCustomMode(false);
                                // The cache is again marked "template", this time with a different
                                // mask than the custom rewrite above.
                                planactivity.planCache = PlanCache.copy(planactivity.planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "template", null, null, null, null, null, 0x39BFFFFF);
                                planactivity.selectTab(index);
                                break;
                            }
                        }
                    }
                }
            }
            // Outside custom mode, when no scene code is saved or it is blank, one item of the
            // selected tab has its code and name written into the cache through PlanCache.copy,
            // and onPlanChanged is called.
            if (!Intrinsics.areEqual(planactivity.planCache.getSceneMode(), "custom")) {
                String cId2 = planactivity.planCache.getSceneSelectedCode();
                if (cId2 == null ? true : StringsKt.isBlank(cId2)) {
                    Subjects s3 = CollectionsKt.getOrNull(planactivity.subjects, planactivity.tabAdapter.selectedPos);
                    ArrayList<SubjectsItem> items2 = s3 != null ? s3.getItems() : null;
                    if (items2 != null) currentItems = items2;
                    // The item at the item adapter's selectedPos is tried first, then the tab's
                    // first item; with selectedPos -1, getOrNull returns null, so the first item
                    // is taken. A tab with no items writes nothing.
                    SubjectsItem item2 = (SubjectsItem) CollectionsKt.getOrNull(currentItems, planactivity.itemAdapter.selectedPos);
                    if (item2 == null) item2 = (SubjectsItem) CollectionsKt.firstOrNull(currentItems);
                    if (item2 != null) {
                        planactivity.planCache = PlanCache.copy(planactivity.planCache, null, false, false, false, 0, 0.0, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, null, item2.getCode(), item2.getName(), null, null, null, 0x3E7FFFFF);
                        planactivity.onPlanChanged();
                    }
                }
            }
            // The loading dialog closes only after every selection step has run.
            planactivity.getLoadingDialog().dismiss();
        }
    }

    public PlanResponseCallback(PlanActivity planactivity) {
        super();
        this.activity = planactivity;
    }
}
