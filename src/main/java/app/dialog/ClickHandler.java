/*
 * Packs several unrelated click actions into one View.OnClickListener. id picks a branch of the
 * switch in onClick, and that branch casts target and arg to the screen and captured value it
 * expects, so a wrong pairing fails with ClassCastException. The branches handle an index ad tap,
 * previewing finished result cards, resetting a bill filter, acting on the current preview item,
 * sending a video Uri to one app, and leaving drag-edit mode in a menu dialog. No state is kept
 * beyond the three final fields.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.MainIndexBanner;
import com.milaren.asp.bean.UserPoster;
import com.milaren.asp.databinding.ActivityIdolBillBinding;
import com.milaren.asp.databinding.DialogMoreMenuBinding;
import com.milaren.asp.response.CategoryList;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity.ResultCard;
import com.milaren.asp.ui.solvoRia.OpenPreviewJob;
import com.milaren.asp.ui.idol.IdolBillActivity;
import com.milaren.asp.ui.index.CacheBitmapCoroutine;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.index.Preview4Activity;
import com.milaren.asp.ui.index.Preview4Activity.PreviewAdapter;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import app.format2.ActivityUtil;
import app.featureusage.AppPrefsKt;
import app.ui.adapter.DraggableListAdapter;
import androidx.fragment.app.FragmentActivity;
import json.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.crop.MoreMenuDialog;
import navigation.ActivityNavigator;
import model.AdjustParams;
import model.VideoItem;
import app.screen.ToastUtil;
import app.imageload.ViewHelpersKt;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector: 0 to 4 have their own cases, and every other value runs the default
     * menu-dialog branch.
     */
    public final int id;
    public final Object target;
    /**
     * Value captured by the caller for the chosen branch, such as an ad, a card or a Kotlin Ref
     * holder.
     */
    public final Object arg;
    public ClickHandler(Object target, int id, Object arg) {
        this.id = id;
        this.target = target;
        this.arg = arg;
    }

    @Override public final void onClick(View view) {
        switch(this.id){
            case 0:{final IndexAdDialog dialog = (IndexAdDialog)this.target;
                final MainIndexBanner itAd = (MainIndexBanner)this.arg;
                final FragmentActivity host = dialog.getActivity();
                if (host != null) {
                    final String strJumpType = itAd.getJumpType();
                    // With a host and a non-empty jump type, a false result from navigate returns
                    // early and leaves the dialog open. A null host, an empty jump type or a true
                    // result all reach dismiss.
                    if (strJumpType != null && strJumpType.length() != 0 && !new ContestNavigator().navigate(host, itAd)) {
                        return;
                    }
                }
                dialog.dismiss();
                }return;
            case 1:{final SolvoRiaResultActivity activity = (SolvoRiaResultActivity)this.target;
                final ResultCard card = (ResultCard)this.arg;
                final List<ResultCard> listCards = new ArrayList<>();
                for (ResultCard stItem : activity.cards){
                    // Keeps only cards marked done that have a non-blank URL, an in-memory image
                    // or a file.
                    if (stItem.done && (!StringsKt.isBlank(stItem.imageUrl) || stItem.image != null || stItem.file != null)) {
                        listCards.add(stItem);
                    }
                }
                String strMsg;
                if (listCards.isEmpty()) {
                    strMsg = "暂无可预览图片";
                } else {
                    // indexOf uses equals, so a tapped card that is not previewable gives -1 and
                    // the unsupported-image toast instead of the no-images one.
                    final int iIndex = listCards.indexOf(card);
                    if (iIndex >= 0) {
                        ViewHelpersKt.launchInLifecycleScope(
                                activity,
                                (scope, continuation) -> new OpenPreviewJob(
                                        listCards,
                                        activity,
                                        iIndex
                                ).invoke(continuation)
                        );
                        // Returning here skips the toast, which only runs on the two failure
                        // paths.
                        return;
                    }
                    strMsg = "当前图片暂不支持预览";
                }
                ToastUtil.show(strMsg);
                }return;
            case 2:{final IdolBillActivity activity = (IdolBillActivity)this.target;
                final Ref.ObjectRef<PopupWindow> pop = (Ref.ObjectRef<PopupWindow>)this.arg;
                // Filter and page are reset before loadBills, so the reload starts from page 1
                // with the all filter.
                activity.flowDirection = "all";
                activity.pageNumber = 1;
                activity.loadBills();
                // The Ref must already hold the popup when the click fires, or this dereference
                // throws.
                pop.element.dismiss();
                ((ActivityIdolBillBinding) activity.getBinding()).llPoint.setVisibility(View.VISIBLE);
                ((ActivityIdolBillBinding) activity.getBinding()).tvType.setText("全部");
            }return;
            case 3:{final Preview4Activity activity = (Preview4Activity)this.target;
                final Ref.BooleanRef isShowSava = (Ref.BooleanRef)this.arg;
                final int currentIndex = activity.getCurrentIndex();
                final PreviewAdapter adapter = activity.getAdapter();
                final VideoItem item = (VideoItem) adapter.getItem(currentIndex);
                // Type 1 items hold poster JSON in getData and open a web page; other items branch
                // on their path.
                if (item.getType() == 1) {
                    final UserPoster poster = (UserPoster)JsonUtil.fromJson(UserPoster.class, item.getData());
                    final android.os.Bundle bundle = new android.os.Bundle();
                    String strUrl = activity.getString(R.string.key_page_url);
                    StringBuilder sb = new StringBuilder("https://poster.example/index.html#/pages/diy/diy?id=");
                    // A null poster appends the text null as the id, because StringBuilder.append
                    // writes a null reference that way.
                    bundle.putString(strUrl, sb.append(poster != null ? poster.getId() : null).append("&img=").toString());
                    strUrl = activity.getString(R.string.key_nav_title);
                    sb = new StringBuilder("模板预览");
                    bundle.putString(strUrl, sb.toString());
                    strUrl = "PV_Detail_Poster";
                    bundle.putString( "uapp", strUrl);
                    bundle.putBoolean(activity.getString(R.string.key_is_need_immerse), false);
                    Unit unit = Unit.INSTANCE;
                    ActivityNavigator.startActivity(activity,WebActivity.class,bundle);
                } else {
                    String strPath = item.getPath();
                    // The match is case-sensitive, so a path ending in .MP4 takes the photo-adjust
                    // branch.
                    if (StringsKt.endsWith(strPath, ".mp4", false)) {
                        strPath = item.getPath();
                        final Intent intent = new Intent(activity.requireActivity(), PreviewActivity.class);
                        intent.putExtra("path", strPath);
                        activity.startActivity(intent);
                        // Refreshes the current row after starting the video preview.
                        adapter.notifyItemChanged(activity.getCurrentIndex());
                    } else {
                        final AdjustParams st = new AdjustParams(null, 4095);
                        st.setPath(item.getPath());
                        // True sends the item through CacheBitmapCoroutine. False fills the params
                        // from stored preferences and opens the photo adjust screen directly.
                        final boolean isVipBtn = isShowSava.element;
                        if (isVipBtn) {
                            ViewHelpersKt.launchInLifecycleScope(activity,new CacheBitmapCoroutine(activity,item,st, null));
                        } else {
                            final String strCode = AppPrefsKt.getProductCode();
                            // Product code and category fields are copied only when the stored
                            // values are non-empty; otherwise the params keep their own values.
                            if (!ActivityUtil.isEmptyValue(strCode)) st.setProductCode(strCode);
                            final CategoryList gallery = AppPrefsKt.getCategory();
                            if (!ActivityUtil.isEmptyValue(gallery)) {
                                // Repeats the emptiness check as a Kotlin non-null assertion before
                                // the getters run.
                                Intrinsics.checkNotNull(gallery);
                                st.setCategoryName(gallery.getCategoryName());
                                st.setNumberingRule(gallery.getNumberingRule());
                                st.setSerialNumber(gallery.getSerialNumber());
                            }
                            // Sets the app-wide auth code before the adjust screen starts.
                            App.Companion.setAuthCode("0205");
                            st.setSelected(false);
                            final Context context = activity.requireActivity();
                            PhotoAdjustActivity.Launcher.start(context,st,-1);
                        }
                    }
                }
            }return;
            case 4:{final PreviewActivity activity = (PreviewActivity)this.target;
                final Ref.ObjectRef<Uri> objectRef = (Ref.ObjectRef<Uri>)this.arg;
                // Builds an ACTION_SEND share of the Uri as EXTRA_STREAM. setPackage limits it to
                // a single app package, and it is shown through a chooser with an empty title.
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.tencent.mm");
                intent.putExtra(Intent.EXTRA_STREAM,objectRef.element);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
                // the content Uri.
                intent.addFlags(1);
                intent.setType("video/*");
                activity.startActivity(Intent.createChooser(intent,""));
            }return;
            default:{final MoreMenuDialog dialog = (MoreMenuDialog)this.target;
                final Ref.ObjectRef<DraggableListAdapter> objectRef = (Ref.ObjectRef<DraggableListAdapter>)this.arg;
                // Ends drag editing: long-press drag is turned off, the edit and title views are
                // shown, and the cancel, tip and confirm views are hidden.
                dialog.dragHelper.setLongPressDragEnabled(false);
                ((DialogMoreMenuBinding) dialog.getBinding()).tvEdit.setVisibility(View.VISIBLE);
                ((DialogMoreMenuBinding) dialog.getBinding()).tvTitle.setVisibility(View.VISIBLE);
                ((DialogMoreMenuBinding) dialog.getBinding()).tvCancel.setVisibility(View.GONE);
                ((DialogMoreMenuBinding) dialog.getBinding()).tvTip.setVisibility(View.GONE);
                ((DialogMoreMenuBinding) dialog.getBinding()).tvSure.setVisibility(View.GONE);
                // The adapter's current item list is passed to the dialog's onListChanged, called
                // as a Function1.
                DraggableListAdapter adapter = objectRef.element;
                final List listItems = adapter.getItems();
                ((Function1)dialog.onListChanged).invoke(listItems);
            }
        }

    }
}
