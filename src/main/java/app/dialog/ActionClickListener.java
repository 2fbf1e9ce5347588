/*
 * Routes one click to one of nine actions, chosen by the kind code passed at construction, with
 * target and payload cast to whatever types that branch expects. Branches open a save-size dialog,
 * gate a callback on a per-view clickable flag, send the user to login or a photo picker, open a
 * location page, pick a scene image, open a notice screen, toggle a like with an immediate UI
 * update and a network call, open a feature, or share a video through a send intent. The listener
 * keeps no state besides its three final fields.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.R;
import ui.base.BaseViewBindingActivity;
import app.ui.listeners.TrendDetailDismissCallback;
import com.milaren.asp.App;
import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityPlanBinding;
import com.milaren.asp.databinding.ActivityTrendsDetailBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.PayLoadImg;
import com.milaren.asp.ui.CredentialPhoto.CredentialNoticeActivity;
import com.milaren.asp.ui.SearchByImage.ProductDetailsActivity;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.article.LocationDetailActivity;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import com.milaren.asp.ui.index.ExhibitionHallActivity;
import com.milaren.asp.ui.index.TrendNoticeActivity;
import com.milaren.asp.ui.index.TrendsDetailActivity;
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5;
import com.milaren.asp.ui.pat.video.PreviewActivity;
import com.milaren.asp.ui.user.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import navigation.ActivityNavigator;
import app.geo.Enums;
import app.imageload.ViewClickHelper;
import app.screen.ToastUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 pick a specific action, and every other value falls
     * through to the video share in the default branch.
     */
    public final int kind;

    /**
     * Object the branch acts on, usually the hosting screen or dialog; if its type does not match
     * what the chosen kind casts to, the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Extra data the branch needs, such as a Ref holder, a callback or a model; like target, its
     * runtime type must match the kind.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0: opens the size setting dialog prefilled with the current bitmap's size,
                // or with fixed fallbacks when there is no bitmap yet. It hands that dialog a
                // callback holding both dialogs and the format flag.
                SavePhotoDialog savePhotoDialog = (SavePhotoDialog) target;
                Ref.BooleanRef isPng = (Ref.BooleanRef) payload;
                SavePhotoSettingDialog settingDialog = new SavePhotoSettingDialog();
                Bitmap bitmap = savePhotoDialog.bitmap;
                settingDialog.defaultWidth = bitmap != null ? bitmap.getWidth() : 30000;
                settingDialog.isPng = isPng.element;
                Bitmap bitmap2 = savePhotoDialog.bitmap;
                settingDialog.defaultHeight = bitmap2 != null ? bitmap2.getHeight() : 3000;
                settingDialog.onSizeSelected = new SavePhotoDialog.SettingCallback(settingDialog, savePhotoDialog, isPng);
                // The child fragment manager ties the setting dialog to the save dialog rather
                // than to the activity.
                FragmentManager fragmentManager = savePhotoDialog.getChildFragmentManager();
                settingDialog.showDialog(fragmentManager);
                break;
            }
            case 1: {
                // Kind 1: looks up the target view in the shared clickedViews map and runs the
                // callback with the clicked view only when that entry is not false.
                View clickedView = (View) target;
                Function1 onSafeClick = (Function1) payload;
                Boolean clickable = ViewClickHelper.clickedViews.get(clickedView);
                // Views without an entry count as clickable
                if (clickable != null ? clickable.booleanValue() : true) {
                    onSafeClick.invoke(view);
                }
                break;
            }
            case 2: {
                // Kind 2: an absent or empty access token sends the user to login. Otherwise the
                // photo picker opens with the camera shown, and a callback that holds the activity
                // and the shared object holder.
                CredentialNoticeActivity credentialNoticeActivity = (CredentialNoticeActivity) target;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) payload;
                String accessToken = App.accessToken;
                if (accessToken == null || accessToken.length() == 0) {
                    ActivityNavigator.startActivity(credentialNoticeActivity, LoginActivity.class);
                } else {
                    CredentialNoticeActivity.SelectPhotoCallback callback = new CredentialNoticeActivity.SelectPhotoCallback(credentialNoticeActivity, objectRef);
                    Bundle bundle = new Bundle();
                    bundle.putString("selectType", "1");
                    bundle.putString("JumpType", "1");
                    bundle.putBoolean("isShowCamera", true);
                    ActivityNavigator.startActivity(credentialNoticeActivity, SelectPhotoNewActivity.class, bundle, callback);
                }
                break;
            }
            case 3: {
                // Kind 3: opens the location page only when the product in the holder exists and
                // has both latitude and longitude; otherwise the click does nothing.
                Ref.ObjectRef objectRef = (Ref.ObjectRef) target;
                ProductDetailsActivity productDetailsActivity = (ProductDetailsActivity) payload;
                PayLoadImg product = (PayLoadImg) objectRef.element;
                if ((product != null ? product.getGeoLat() : null) != null) {
                    PayLoadImg product2 = (PayLoadImg) objectRef.element;
                    if ((product2 != null ? product2.getGeoLng() : null) != null) {
                        String name;
                        // Long addresses are shortened for the name: a 12-character address
                        // becomes its first 10 characters plus "...", while an 11-character one is
                        // kept whole. The full address is still passed as the last argument.
                        if (((PayLoadImg) objectRef.element).getAddr().length() > 11) {
                            String shortened = ((PayLoadImg) objectRef.element).getAddr().substring(0, 10);
                            name = shortened.concat("...");
                        } else {
                            name = ((PayLoadImg) objectRef.element).getAddr();
                        }
                        LocationDetailActivity.LocationLauncher.start(productDetailsActivity, ((PayLoadImg) objectRef.element).getGeoLng(),
                                ((PayLoadImg) objectRef.element).getGeoLat(), name, ((PayLoadImg) objectRef.element).getPhone(),
                                ((PayLoadImg) objectRef.element).getAddr());
                    }
                }
                break;
            }
            case 4: {
                // Kind 4: the image picker action runs only while the scene panel's delete button
                // is not visible.
                BaseViewBindingActivity baseViewBindingActivity = (PlanActivity) target;
                Function0 pickSceneImageAction = (Function0) payload;
                if (((ActivityPlanBinding) baseViewBindingActivity.getBinding()).inPanelScene.tvDelete.getVisibility() != View.VISIBLE) {
                    pickSceneImageAction.invoke();
                }
                break;
            }
            case 5: {
                // Kind 5: opens the notice screen with no extras bundle and a callback built from
                // the holder.
                ExhibitionHallActivity exhibitionHallActivity = (ExhibitionHallActivity) target;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) payload;
                ActivityNavigator.startActivity(exhibitionHallActivity, TrendNoticeActivity.class, null, new ExhibitionHallActivity.MessageBadgeHideCallback(objectRef));
                break;
            }
            case 6: {
                // Kind 6: toggles the like state. The loading dialog shows first, and the icon,
                // displayed count and model change before the request is sent. For example, a
                // liked item with 5 likes shows 4 and becomes unliked.
                TrendsDetailActivity trendsDetailActivity = (TrendsDetailActivity) target;
                ProductInfo trendDetail = (ProductInfo) payload;
                trendsDetailActivity.getLoadingDialog().show();
                String status;
                if (trendDetail.isFavorite()) {
                    ((ActivityTrendsDetailBinding) trendsDetailActivity.getBinding()).dianzanPhoto.setImageResource(R.mipmap.icon_dianzan);
                    ((ActivityTrendsDetailBinding) trendsDetailActivity.getBinding()).dianzanNum.setText("" + (trendDetail.getLikeNum() - 1));
                    trendDetail.setFavorite(false);
                    trendDetail.setLikeNum(trendDetail.getLikeNum() - 1);
                    status = "";
                } else {
                    ((ActivityTrendsDetailBinding) trendsDetailActivity.getBinding()).dianzanPhoto.setImageResource(R.mipmap.icon_dianzan_1);
                    ((ActivityTrendsDetailBinding) trendsDetailActivity.getBinding()).dianzanNum.setText("" + (trendDetail.getLikeNum() + 1));
                    trendDetail.setFavorite(true);
                    trendDetail.setLikeNum(trendDetail.getLikeNum() + 1);
                    status = "";
                }
                // The request carries the item id and a status, is signed, and reports to a
                // callback built from the activity.
                String id = trendDetail.getId();
                TrendDetailDismissCallback likeCallback = new TrendDetailDismissCallback(trendsDetailActivity);
                ApiClient.client.favoriteCommunity(RequestParams.buildSignedParams(Enums.buildParams(status, "status", id, ""), false, null, 3))
                        .enqueue(likeCallback);
                break;
            }
            case 7: {
                // Kind 7: hands the tapped child item to the fragment to open its feature.
                MainIndexFragmentV5 mainIndexFragmentV5 = (MainIndexFragmentV5) target;
                ChildItem child = (ChildItem) payload;
                mainIndexFragmentV5.openFeature(child);
                break;
            }
            default: {
                // Any other kind: shares the video whose Uri sits in the payload holder, as a
                // video/mp4 send intent.
                Context context = (PreviewActivity) target;
                Object element = ((Ref.ObjectRef) payload).element;
                Uri uri = (Uri) element;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/mp4");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setPackage("");
                // Checking resolveActivity first avoids the ActivityNotFoundException that
                // startActivity throws when no app handles the intent. In that case a toast is
                // shown instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    ToastUtil.show("未安装小红书");
                }
                break;
            }
        }
    }

    /**
     * Arguments come in the order target, kind, payload, which differs from the field order;
     * callers must pass them in this order.
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
