/*
 * Runs one of six deferred UI actions, picked by a kind code, against a target whose type must
 * match that kind; a mismatched pair fails with a ClassCastException. The actions are: scrolling
 * the chat to its end, refreshing batch refinement state, copying the eraser slider into the brush
 * size, starting bitmap loads for a puzzle poster, invoking a finish callback, or applying a
 * center crop to an image view.
 */
package app.solvoria;

import com.milaren.asp.bean.PuzzlePosterConfig;
import com.milaren.asp.databinding.ActivityAiChatBinding;
import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding;
import com.milaren.asp.databinding.FragmentPuzzlePosterEditBinding;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;
import com.milaren.asp.view.TopCropImageView;

import kotlin.math.MathKt;
import androidx.fragment.app.FragmentActivity;
import app.image.ImageLoader;
import app.poster2.DrawableBitmapCallback;
import app.poster2.ForegroundBitmapCallback;
import app.poster2.PuzzleBitmapCollector;
import app.poster2.PosterEditFragment;
import app.puzzle.PieceEdge;
import app.screen.StatusBarUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewBindingActivity;

import java.util.LinkedHashMap;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                BaseViewBindingActivity chatActivity = (AIChatActivity) obj;
                String defaultKey = AIChatActivity.defaultKey;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                ((ActivityAiChatBinding) chatActivity.getBinding()).getRoot().fullScroll(130);
                return;
            case 1:
                BatchAiRefinementActivity batchActivity = (BatchAiRefinementActivity) obj;
                int initialState = BatchAiRefinementActivity.$stable;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                batchActivity.refreshState();
                return;
            case 2:
                // The brush size is taken from the eraser slider's current value.
                BaseViewBindingActivity removeWatermarkActivity = (RemoveWatermarkActivity) obj;
                ((ActivityRemoveWatermarkBinding) removeWatermarkActivity.getBinding()).viewBrush
                        .setBrushSize(((ActivityRemoveWatermarkBinding) removeWatermarkActivity.getBinding()).sbvEraserSize.getCurrentValue());
                return;
            case 3:
                PosterEditFragment fragment = (PosterEditFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity host = fragment.getActivity();
                // If the fragment has no host activity, nothing is loaded.
                if (host != null) {
                    PuzzlePosterConfig puzzlePosterConfig = fragment.config;
                    if (puzzlePosterConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                        throw null;
                    }
                    // The foreground picture loads at the piece size. Each piece image loads at
                    // its rounded size plus one pixel, e.g. a 199.6 by 300.2 piece loads at 201 by
                    // 301.
                    ImageLoader.loadBitmap(host, puzzlePosterConfig.getTemplateItem().getFgPicture(), fragment.pieceWidth, fragment.pieceHeight, new ForegroundBitmapCallback(fragment));
                    int pieceCount = ((FragmentPuzzlePosterEditBinding) fragment.getBinding()).puzzleView.getPuzzleLayout().getPieceCount();
                    for (int pieceIndex = 0; pieceIndex < pieceCount; pieceIndex++) {
                        PieceEdge puzzlePiece = ((FragmentPuzzlePosterEditBinding) fragment.getBinding()).puzzleView.getPuzzleLayout().getPiece(pieceIndex);
                        ImageLoader.loadBitmap(host, puzzlePiece.getImagePath(), MathKt.roundToInt(puzzlePiece.getWidth()) + 1, MathKt.roundToInt(puzzlePiece.getHeight()) + 1, new DrawableBitmapCallback(fragment, puzzlePiece));
                    }
                    // One map is shared by every collector, and each collector also gets its path
                    // index; both requested dimensions are the screen width.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    PuzzlePosterConfig puzzlePosterConfig2 = fragment.config;
                    if (puzzlePosterConfig2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                        throw null;
                    }
                    int size = puzzlePosterConfig2.getFilePathList().size();
                    for (int pathIndex = 0; pathIndex < size; pathIndex++) {
                        PuzzlePosterConfig puzzlePosterConfig3 = fragment.config;
                        // The config is checked again on every pass, and an unset config throws.
                        if (puzzlePosterConfig3 != null) {
                            ImageLoader.loadBitmap(host, (String) puzzlePosterConfig3.getFilePathList().get(pathIndex), StatusBarUtil.INSTANCE.getScreenWidth(host), StatusBarUtil.INSTANCE.getScreenWidth(host), new PuzzleBitmapCollector(linkedHashMap, pathIndex, fragment));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 4:
                // Kind 4 only runs the finish callback it was given.
                Function0 finish = (Function0) obj;
                Intrinsics.checkNotNullParameter(finish, "$finish");
                finish.invoke();
                return;
            default:
                ((TopCropImageView) obj).applyCenterCrop();
                return;
        }
    }
}
