/*
 * Immutable toolbar description. Its constructor takes a title, a navigation state, a navigation
 * callback and a bit mask, and derives every field from that mask. Most fields get a fixed number,
 * a mipmap icon, a color read from the shared AppConfig, or an empty action default when their bit
 * is set, and 0, false or null when it is clear. Title, navigationSpec and onNavigate work the
 * other way round: they keep the passed argument when their bit is clear and become null when it
 * is set.
 */
package app.compose;

import com.easy.core.AppConfig;
import com.easy.core.R;

import java.util.List;

import androidx.compose.runtime.State;

public final class ToolbarSpec {
    public final CharSequence title;
    public final boolean showDivider;
    public final int backIconRes;
    public final int menuIconRes;
    public final int tintColor;
    public final Integer titleRes;
    public final Integer subtitleRes;
    public final int backgroundRes;
    public final int height;
    public final int paddingStart;
    public final int paddingEnd;
    public final int iconSize;
    public final int paddingTop;
    public final int paddingBottom;
    public final int flags;
    public final boolean isCentered;
    public final Float logo;
    public final State<Float> logoSpec;
    public final ActionSheetState navigationSpec;
    public final boolean hasMenu;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate;
    public final List<DimensVariant> actionItems;
    public final kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> actions;
    public final boolean isEnabled;
    public final boolean isVisible;

    // each bit of defaultsMask selects the default value for one property
    public ToolbarSpec(CharSequence title, ActionSheetState navigationSpec, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate,
                             int defaultsMask) {
        int backIcon = (defaultsMask & 4) != 0 ? R.mipmap.ic_back_gray : 0;
        int menuIcon = (defaultsMask & 8) != 0 ? R.mipmap.ic_black_whit : 0;

        int toolbarBackgroundColor = 0;
        if ((defaultsMask & 16) != 0) {
            // create the shared config on first use
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig instance = AppConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
            toolbarBackgroundColor = instance.toolbarBackgroundColor;
        }

        int toolbarTextColor = 0;
        if ((defaultsMask & 128) != 0) {
            // create the shared config on first use
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig instance = AppConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
            // Bits 16 and 128 both reach AppConfig through the same lazy creation, so whichever
            // block runs second reuses the instance made by the first.
            toolbarTextColor = instance.toolbarTextColor;
        }

        int flags = 0;
        if ((defaultsMask & 16384) != 0) {
            flags = 4;
        }

        // Unless bit 2097152 is set this stays null, and the same holds for actions with bit
        // 4194304; either null makes the checks below throw.
        List actionItems;
        if ((defaultsMask & 2097152) != 0) {
            actionItems = kotlin.collections.EmptyList.INSTANCE;
        } else {
            actionItems = null;
        }

        androidx.compose.runtime.internal.ComposableLambda actions;
        if ((defaultsMask & 4194304) != 0) {
            actions = ComposableHolder.emptyContent;
        } else {
            actions = null;
        }

        // Both lists are checked first, so a missing default fails before any field is
        // assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionItems, "actionItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actions, "actions");

        boolean divider = (defaultsMask & 2) != 0;

        // Bit 256 gives height 44, 512 gives paddingStart 8, 1024 gives paddingEnd 13, 2048 gives
        // iconSize 18, 4096 gives paddingTop 44 and 8192 gives paddingBottom 120.
        int dimension = (defaultsMask & 256) != 0 ? 44 : 0;
        int dimension1 = (defaultsMask & 512) != 0 ? 8 : 0;
        int endPadding = (defaultsMask & 1024) != 0 ? 13 : 0;
        int iconSizeValue = (defaultsMask & 2048) != 0 ? 18 : 0;
        int dimen = (defaultsMask & 4096) != 0 ? 44 : 0;
        int bottomPadding = (defaultsMask & 8192) != 0 ? 120 : 0;
        boolean centered = (defaultsMask & 0x8000) != 0;

        // For navigationSpec and onNavigate, a set bit (262144 or 1048576) replaces the argument
        // with null instead of supplying a value.
        ActionSheetState navigationSpec1 = (defaultsMask & 262144) != 0 ? null : navigationSpec;

        kotlin.jvm.functions.Function0<kotlin.Unit> navigate = (defaultsMask & 1048576) != 0 ? null : onNavigate;

        // Example: defaultsMask 6291716 (4 + 256 + 2097152 + 4194304) keeps the title argument,
        // sets backIconRes to ic_back_gray and height to 44, fills actionItems with the empty list
        // and actions with ComposableHolder.emptyContent, and leaves the other numeric fields at
        // 0.
        if ((defaultsMask & 1) == 0) {
            this.title = title;
        } else {
            this.title = null;
        }

        showDivider = divider;
        backIconRes = backIcon;
        menuIconRes = menuIcon;
        // tintColor takes AppConfig.toolbarBackgroundColor and backgroundRes takes
        // AppConfig.toolbarTextColor, each only when its bit is set.
        tintColor = toolbarBackgroundColor;
        // For every mask, titleRes, subtitleRes, logo and logoSpec are null, hasMenu is false, and
        // isEnabled and isVisible are true.
        titleRes = null;
        subtitleRes = null;
        backgroundRes = toolbarTextColor;
        height = dimension;
        paddingStart = dimension1;
        paddingEnd = endPadding;
        iconSize = iconSizeValue;
        paddingTop = dimen;
        paddingBottom = bottomPadding;
        this.flags = flags;
        isCentered = centered;
        logo = null;
        logoSpec = null;
        this.navigationSpec = navigationSpec1;
        hasMenu = false;
        this.onNavigate = navigate;
        this.actionItems = actionItems;
        this.actions = (kotlin.jvm.functions.Function3) actions;
        isEnabled = true;
        isVisible = true;
    }
}
