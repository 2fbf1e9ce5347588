/*
 * Handles list item clicks for four screens, picked by kind. The receiver and host are untyped and
 * cast per kind, so each kind needs the matching pair of objects. Kind 0 selects a template on the
 * plan screen, kind 1 opens a poster preview or the login screen, kind 2 toggles or loads a photo
 * filter, and any other kind selects a membership card and shows its tip.
 */
package app.solvoria;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.Poster;
import com.milaren.asp.bean.PlanCache;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.response.Card;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import com.milaren.asp.ui.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.adapter.FilterListAdapter;
import app.ui.menu.MenuFilterFragment2;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import navigation.ActivityNavigator;
import app.clicks.TemplateListFragment;
import adapters.GalleryItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClickHandler implements OnItemClickListener {
    public final int kind;
    public final Object receiver;
    public final Object host;

    public ItemClickHandler(final Object receiver, final int kind, final Object host) {
        this.kind = kind;
        this.receiver = receiver;
        this.host = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter it, View view, final int position) {
        switch (this.kind) {
            case 0: {
                PlanActivity.ItemAdapter adapter = (PlanActivity.ItemAdapter) this.receiver;
                PlanActivity planActivity = (PlanActivity) this.host;
                // The old selection is saved before it is overwritten, so both the previous and
                // the new row can be redrawn below.
                int i = adapter.selectedPos;
                adapter.selectedPos = position;
                SubjectsItem subjectsItem = (SubjectsItem) adapter.getItem(position);
                // The cache records the source "template" with the tapped subject's id and name;
                // if the adapter has no item there, both are stored as null.
                planActivity.planCache = PlanCache.copy(planActivity.planCache, null, false, false, false, 0, 0.0, null,
                        null, null, null, null, 0, 0, 0, 0, 0, null, null, null, null, false, false, "template",
                        subjectsItem != null ? subjectsItem.getId() : null,
                        subjectsItem != null ? subjectsItem.getName() : null, null, null, null, 943718399);
                planActivity.refreshPlanView();
                // For example, moving from row 1 to row 4 redraws only rows 1 and 4.
                it.notifyItemChanged(i);
                it.notifyItemChanged(adapter.selectedPos);
                return;
            }
            case 1: {
                TemplateListFragment fragment = (TemplateListFragment) this.receiver;
                BaseQuickAdapter adapter = (GalleryItemAdapter) this.host;
                String accessToken = App.accessToken;
                Class target;
                int mask;
                Bundle bundle;
                // A null or empty access token counts as logged out, and the login screen is
                // started with no extras.
                if (accessToken == null || accessToken.length() == 0) {
                    target = LoginActivity.class;
                    mask = 6;
                    bundle = null;
                } else {
                    // When logged in, an analytics event is sent first. The bundle then carries
                    // the poster URL, a title, a page tag and an immersive flag of false for the
                    // web screen.
                    MobclickAgent.onEvent(fragment.requireContext(), "E_Detail_Poster");
                    bundle = new Bundle();
                    bundle.putString(fragment.getString(R.string.key_page_url),
                            ((Poster) adapter.getItem(position)).getUrl());
                    bundle.putString(fragment.getString(R.string.key_nav_title), "\u6a21\u677f\u9884\u89c8");
                    bundle.putString("uapp", "PV_Detail_Poster");
                    bundle.putBoolean(fragment.getString(R.string.key_is_need_immerse), false);
                    mask = 4;
                    target = WebActivity.class;
                }
                ActivityNavigator.startActivity(fragment, target, bundle);
                return;
            }
            case 2: {
                FilterListAdapter adapter = (FilterListAdapter) this.receiver;
                MenuFilterFragment2 fragment = (MenuFilterFragment2) this.host;
                PhotoLensDto photoLensDto = (PhotoLensDto) adapter.getItem(position);
                // A filter that differs from the current key, has lens type "2" and has no cached
                // LUT image is passed to loadFilterAndSelect with its position instead of being
                // applied directly.
                if (!Intrinsics.areEqual(adapter.filterKey, photoLensDto.getId())
                        && Intrinsics.areEqual(photoLensDto.getLensType(), "2") && !photoLensDto.isLutImgInCache()) {
                    fragment.loadFilterAndSelect(photoLensDto, position);
                } else if (Intrinsics.areEqual(photoLensDto.getId(), adapter.filterKey)) {
                    FilterListAdapter fragmentAdapter = fragment.getAdapter();
                    fragmentAdapter.filterKey = "";
                    fragment.applyFilter(null);
                    fragmentAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the tapped filter becomes current and takes its material code from
                    // the fragment's filter value map. Because String.valueOf is used, a missing
                    // entry becomes the text "null".
                    adapter.setFilterKey(photoLensDto.getId().toString());
                    photoLensDto.setMaterialCode(String.valueOf(fragment.getFilterValues().get(photoLensDto.getId())));
                    fragment.applyFilter(photoLensDto);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                JoinVipActivity.MemberListAdapter adapter = (JoinVipActivity.MemberListAdapter) this.receiver;
                JoinVipActivity activity = (JoinVipActivity) this.host;
                // The old card is redrawn before the selection moves and the new one after, so
                // only those two rows update.
                adapter.notifyItemChanged(adapter.getSelectedPosition());
                adapter.setSelectedPosition(position);
                adapter.notifyItemChanged(position);
                activity.showVipTip((Card) adapter.getItem(position));
                return;
            }
        }
    }
}
