/*
 * Runs one deferred UI action, chosen by the kind fixed at construction, against the single target
 * object passed with it. run() casts target to the type its kind expects, so a caller must pair
 * each kind with a matching target or the cast fails with ClassCastException. The kinds start app
 * initialisation, paint a gradient on a dialog title, send an AI chat screen back to its result,
 * place the delete button over the selected thumbnail of the batch refinement screen, or set up
 * the photo adjust screen's edit state. Any kind outside 0 to 5 invokes target as a Kotlin
 * Function0.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.background.view.BLLinearLayout;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.databinding.DialogIDoDetailBinding;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.photo.CutoutEditInitLog;
import com.milaren.asp.ui.photo.OpenTypeLogLambda;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import java.util.Collections;

import adjust.AdjustType;
import app.photo.adjust.JewelryFilterType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.featureusage.ColorUtil;
import app.dialog.PointsDetailDialog;
import imageconvert.ImageConverter;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.Pair;
import logging.Logger2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.screen.ResourceUtils;

public final class ActivityTask implements Runnable {
    /**
     * Selects the branch of run(); it never changes after construction.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on, cast inside run() to the type that kind requires.
     */
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((NullTask) target).getClass();
                Collections.emptyList();
                throw null;
            case 1:
                // Kind 1 hands the App target to App's static init method.
                App.startUmengInit((App) target);
                return;
            case 2:
                PointsDetailDialog dialog = (PointsDetailDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Paint paint = ((DialogIDoDetailBinding) dialog.getBinding()).tvTitle.getPaint();
                // The shader runs horizontally from x 0 to the measured width of the title text,
                // yellow to purple_favorite, with CLAMP holding the end colour past that width; a
                // title measuring 120 px gets a gradient over 0 to 120. The next line invalidates
                // the view so the new shader is drawn.
                paint.setShader(new LinearGradient(0.0f, 0.0f, paint.measureText(((DialogIDoDetailBinding) dialog.getBinding()).tvTitle.getText().toString()), 0.0f, new int[]{ColorUtil.getResourceColor(R.color.yellow), ColorUtil.getResourceColor(R.color.purple_favorite)}, (float[]) null, Shader.TileMode.CLAMP));
                ((DialogIDoDetailBinding) dialog.getBinding()).tvTitle.invalidate();
                return;
            case 3:
                AIChatActivity chatActivity = (AIChatActivity) target;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // returnToResult is only called on a screen that is neither finishing nor
                // destroyed; otherwise the task does nothing.
                if (!chatActivity.isFinishing() && !chatActivity.isDestroyed()) {
                    chatActivity.returnToResult(false);
                    return;
                }
                return;
            case 4:
                BatchAiRefinementActivity batchActivity = (BatchAiRefinementActivity) target;
                int batchStable = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                int selectionValid = 0;
                int selected = batchActivity.currentPosition;
                // The button is kept only with at least two tasks and a position inside the list;
                // one task, or a position of -1 or of taskList.size(), hides it with GONE.
                if (batchActivity.taskList.size() > 1 && selected >= 0 && selected < batchActivity.taskList.size()) {
                    selectionValid = 1;
                }
                if (selectionValid == 0) {
                    ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).tvDelete.setVisibility(View.GONE);
                    return;
                }
                RecyclerView.ViewHolder holder = ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).rvThumbs.findViewHolderForAdapterPosition(batchActivity.currentPosition);
                // findViewHolderForAdapterPosition gives null when that item has no laid-out view,
                // so the button turns INVISIBLE and keeps its space in the layout, unlike the GONE
                // case above.
                if (holder == null) {
                    ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).tvDelete.setVisibility(View.INVISIBLE);
                    return;
                }
                // Place the delete button above the selected thumbnail, kept inside the thumbnail strip
                View tvDelete = ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).tvDelete;
                Intrinsics.checkNotNullExpressionValue(tvDelete, "tvDelete");
                tvDelete.setVisibility(View.VISIBLE);
                ConstraintLayout root = batchActivity.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // locationOf returns an x,y Pair; all later positions subtract the root's x and y
                // so they can be used with setX and setY.
                Pair rootLocation = BatchAiRefinementActivity.locationOf(root);
                View view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Pair itemLocation = BatchAiRefinementActivity.locationOf(view);
                int itemX = ((Number) itemLocation.getFirst()).intValue();
                int rootX = ((Number) rootLocation.getFirst()).intValue();
                // Despite its name, itemWidth holds the thumbnail's horizontal centre relative to
                // root: an item at x 300 with root at 0 and width 80 gives 340.
                float itemWidth = ((float) (itemX - rootX)) + (((float) holder.itemView.getWidth()) / 2.0f);
                // Top edge of the thumbnail relative to the root.
                float offsetY = ((Number) itemLocation.getSecond()).floatValue() - ((float) ((Number) rootLocation.getSecond()).intValue());
                float topPadding = (float) ResourceUtils.getAppDimension(R.dimen.layout_top_main_padding);
                float appDimension = (float) ResourceUtils.getAppDimension(R.dimen.dp_37);
                BLLinearLayout llThumbContainer = ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).llThumbContainer;
                Intrinsics.checkNotNullExpressionValue(llThumbContainer, "llThumbContainer");
                Pair containerLocation = BatchAiRefinementActivity.locationOf(llThumbContainer);
                float containerX = ((Number) containerLocation.getFirst()).floatValue() - ((float) rootX);
                // Despite its name, popupMinX is the largest allowed x: container right edge minus
                // button width. It is raised to containerX when the button is wider than the
                // container, because coerceIn throws IllegalArgumentException on an empty range.
                float popupMinX = (((float) ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).llThumbContainer.getWidth()) + containerX) - ((float) tvDelete.getWidth());
                if (popupMinX < containerX) {
                    popupMinX = containerX;
                }
                // Centres the button on the thumbnail, then clamps it into the strip; with
                // containerX 16, strip width 400 and button width 60 the range is 16 to 356, so
                // centre 340 gives 310 and centre 30 gives 16.
                float x = RangesKt.coerceIn(itemWidth - (((float) tvDelete.getWidth()) / 2.0f), containerX, popupMinX);
                // Lifts the button by its own height above the thumbnail top, adds
                // layout_top_main_padding and subtracts dp_37; the next line stops it from going
                // above the root's top.
                float y = ((offsetY - ((float) tvDelete.getHeight())) + topPadding) - appDimension;
                float clampedY = y < 0.0f ? 0.0f : y;
                tvDelete.setX(x);
                tvDelete.setY(clampedY);
                return;
            case 5:
                PhotoAdjustActivity photoActivity = (PhotoAdjustActivity) target;
                int photoStable = PhotoAdjustActivity.$stable;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // origin and result each get their own clone() of src, not one shared reference.
                photoActivity.getViewModel().setOriginMat(photoActivity.getViewModel().getSrc().clone());
                photoActivity.getViewModel().setResultMat(photoActivity.getViewModel().getSrc().clone());
                // The adjust type is reset to none before edits are applied, the state is
                // refreshed and the watermark is updated.
                photoActivity.getViewModel().setAdjustType(AdjustType.none);
                photoActivity.getViewModel().applyEditsAsync();
                photoActivity.refreshEditState();
                photoActivity.getViewModel().updateWatermark();
                Logger2.logLazy(new OpenTypeLogLambda(photoActivity));
                Logger2.logLazy(app.photo.adjust.ConstantLabelSupplier.INSTANCE);
                // Only cutout edits take this branch; every other edit applies the edit info's
                // default show type instead.
                if (photoActivity.isSceneGraphCutoutEdit()) {
                    String cutoutType = photoActivity.getViewModel().getEditInfo().getCutoutType();
                    // A blank cutout type counts the same as a missing one.
                    if (cutoutType == null || StringsKt.isBlank(cutoutType)) {
                        cutoutType = null;
                    }
                    boolean failed = false;
                    if (cutoutType != null) {
                        try {
                            // valueOf throws for any name that is not a JewelryFilterType
                            // constant; the catch records this as failed.
                            photoActivity.getViewModel().setBusinessType(JewelryFilterType.valueOf(cutoutType));
                        } catch (Throwable th) {
                            failed = true;
                        }
                    }
                    // Fall back to jewelry when no type is given or it is not a known one
                    if (cutoutType == null || failed) {
                        photoActivity.getViewModel().setBusinessType(JewelryFilterType.jewelry);
                    }
                    Logger2.logLazy("cutout-adjust", new CutoutEditInitLog(photoActivity));
                    // When App holds a cached bitmap, it is converted to a Mat and becomes the
                    // result in both the view model and the view.
                    Bitmap bitmap = App.cacheBitmap;
                    if (bitmap != null) {
                        photoActivity.getViewModel().setResultMat(ImageConverter.bitmapToMat(2, bitmap));
                        photoActivity.getViewModel().updateResultMat(photoActivity.getViewModel().getResultMat(), true);
                        photoActivity.updateResultView(photoActivity.getViewModel().getResultMat(), true);
                    }
                    // The edit state is shown whether or not a cached bitmap was found.
                    photoActivity.showEditState(true);
                } else {
                    photoActivity.applyEditInfo(photoActivity.getViewModel().getEditInfo().getDefaultShowType());
                }
                return;
            // Every kind other than 0 to 5 runs the target as a Function0.
            default:
                ((Function0<?>) target).invoke();
                return;
        }
    }
}
