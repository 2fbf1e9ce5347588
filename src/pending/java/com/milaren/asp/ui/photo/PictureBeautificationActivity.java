package com.milaren.asp.ui.photo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.os.Bundle;

import adjust.BeautificationContent;
import app.photo.adjust.PictureResultHandler;
import app.photo.adjust.StringPairCallback;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.index.ContestNavigator;
import app.compose.BaseComposeActivity;
import navigation.ActivityNavigator;
import app.screen.ToastUtil;

/**
 * Screen that shows one image with entry points for picking a new image, adjusting it and
 * filtering it; the shown path lives in observable state so the content redraws when it changes.
 */
public final class PictureBeautificationActivity extends BaseComposeActivity {

    /**
     * Starts as an empty path and is filled from the launching intent in onContentSetup.
     */
    public final androidx.compose.runtime.MutableState imagePath = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final StringPairCallback imageSelectListener = new StringPairCallback() {
        @Override
        public final void onStringPair(String key, String value) {
            // A blank value means no image has been chosen yet, so the user is asked to upload one
            // instead of navigating with nothing.
            if (kotlin.text.StringsKt.isBlank(value)) {
                ToastUtil.show("请先上传图片");
            } else {
                new ContestNavigator().open(PictureBeautificationActivity.this, key, value);
            }
        }
    };

    public static final int NO_FLAG = 0;

    // Opens the album picker; the picked image is handled by PictureResultHandler.
    public static final void openSelectImage(PictureBeautificationActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("selectType", "1");
        bundle.putString("model", "1");
        bundle.putString("JumpType", "1");
        bundle.putBoolean("isShowCamera", true);
        ActivityNavigator.startActivity(activity, SelectPhotoNewActivity.class, bundle, new PictureResultHandler(activity));
    }

    @Override
    public final void composeContent(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImplStartRestartGroup = composer.startRestartGroup(-227543485);
        // When the caller gave no stability bits for this, they are computed here: 4 if the
        // activity changed since the last pass, 2 if it did not.
        int i = (changed & 14) == 0 ? changed | (composerImplStartRestartGroup.changed(this) ? 4 : 2) : changed;
        // Bits equal to 2 mean unchanged, so if the composer allows skipping, this pass is skipped
        // and the previous output stays.
        if ((i & 11) == 2 && composerImplStartRestartGroup.getSkipping()) {
            composerImplStartRestartGroup.skipToGroupEnd();
        } else {
            final class ContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ContentLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        int noFlag = PictureBeautificationActivity.NO_FLAG;
                        PictureBeautificationActivity pictureBeautificationActivity = PictureBeautificationActivity.this;
                        String path = (String) pictureBeautificationActivity.imagePath.getValue();
                        // Each of the three handlers is remembered keyed on the activity, so it is
                        // created again only when the activity changes or nothing is stored yet.
                        composer2.startReplaceableGroup(1157296644);
                        boolean zChanged = composer2.changed(pictureBeautificationActivity);
                        Object objRememberedValue = composer2.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (zChanged || objRememberedValue == empty) {
                            objRememberedValue = new OpenSelectImageFunction(pictureBeautificationActivity);
                            composer2.updateRememberedValue(objRememberedValue);
                        }
                        composer2.endReplaceableGroup();
                        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objRememberedValue;
                        composer2.startReplaceableGroup(1157296644);
                        boolean zChanged2 = composer2.changed(pictureBeautificationActivity);
                        Object objRememberedValue2 = composer2.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == empty) {
                            objRememberedValue2 = new AdjustClickHandler(pictureBeautificationActivity);
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        composer2.endReplaceableGroup();
                        kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) objRememberedValue2;
                        composer2.startReplaceableGroup(1157296644);
                        boolean zChanged3 = composer2.changed(pictureBeautificationActivity);
                        Object objRememberedValue3 = composer2.rememberedValue();
                        if (zChanged3 || objRememberedValue3 == empty) {
                            objRememberedValue3 = new FilterClickHandler(pictureBeautificationActivity);
                            composer2.updateRememberedValue(objRememberedValue3);
                        }
                        composer2.endReplaceableGroup();
                        // The trailing 0 passes no stability bits to the content.
                        BeautificationContent.show(path, function0, function02, (kotlin.jvm.functions.Function0) objRememberedValue3, composer2, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The select listener is provided to everything below, so the content can report a
            // picked key and value without a direct reference to this activity.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{BeautificationContent.localImageSelectListener.provides(this.imageSelectListener)}, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImplStartRestartGroup, -159266429, true, new ContentLambda()), composerImplStartRestartGroup, 56);
        }
        // A restart scope is only returned when something read here can be invalidated; otherwise
        // there is nothing to re-run.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Re-runs this content when the scope is invalidated.
            final class RestartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    androidx.compose.runtime.Composer restartComposer = (androidx.compose.runtime.Composer) obj;
                    ((Number) obj2).intValue();
                    // Bit 1 is forced on so the restarted call runs again and does not skip.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PictureBeautificationActivity.this.composeContent(restartComposer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartLambda());
        }
    }

    @Override
    public final void onContentSetup() {
        String stringExtra = getIntent().getStringExtra("path");
        // A missing extra becomes an empty path, so the state never holds null.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.imagePath.setValue(stringExtra);
    }
}
