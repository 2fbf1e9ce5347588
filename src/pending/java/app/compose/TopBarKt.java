/*
 * Composes a top bar from a ToolbarSpec as one column: an optional status-bar strip, an optional
 * toolbar box holding a back button, a centred title and a row of actions, and an optional
 * divider. Each display value is read from the spec's override states when present and set, and
 * otherwise from the spec's own fields. An optional progress value, clamped to 0..1, sets the
 * alpha of the backgrounds, title, divider and back icon. TopBar opens and closes groups and nodes
 * through the group composer and hands the toolbar items to renderItems inside the action row.
 * Both functions register a restart block that calls the function again with the same arguments
 * when its scope is recomposed.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.app.Activity;

import androidx.compose.ui.node.e_2$a;

import activity.BackDispatcher;
import activity.BackOwner;
import app.task.LabelFormatter;
import logging.Logger2;

import back.BackHandling;

import bindings.ViewBindings;

import com.easy.core.AppConfig;
import com.easy.core.R;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import image.Icons;

import java.util.Iterator;
import java.util.List;

import keys.KeyHashes;

import lambdas.ComposableBlock;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import layout.Arrangements;
import layout.BoxRules;
import layout.ColumnRules;
import layout.RowArea;
import layout.RowAreaImpl;
import layout.RowRules;

import material.Dividers;
import material.TextViews;

import measure.Materializer;
import measure.MeasureRule;

import node.UiNode;

import painting.ImagePainter;

import platform.PlatformLocals;

import kotlin.ranges.RangesKt;

import resources.Colors;
import resources.Painters;

import ui.base.BaseActivity;

import state.GroupComposer;
import state.GroupComposerImpl;
import state.LocalsMap;
import state.NodeApplier;
import state.NodeUpdater;
import state.RestartScope;
import state.TypedState;
import state.ValueState;

import ui.Align;
import ui.Alignments;
import ui.ViewModifier;

import kotlin.Unit;

import units.ScreenDensity;

public final class TopBarKt {

    /**
     * Builds the whole bar in one pass. The changed and defaults bit flags come from the caller
     * and are forwarded unchanged into the restart block at the end.
     */
    public static final void TopBar(RootViewConfig rootViewConfig, ToolbarSpec toolbarSpec, Activity activity, GroupComposer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(rootViewConfig, "config");
        Intrinsics.checkNotNullParameter(toolbarSpec, "spec");
        // The restartable group opened here stays open until endRestart at the bottom; every group
        // and node opened in between must be closed before that call.
        GroupComposerImpl impl = composer.startRestart(300724380);
        Activity hostActivity;
        // Bit 4 of defaults means no activity argument was given; hostActivity then stays null, so
        // the back button can only use the spec's onBack.
        if ((defaults & 4) != 0) {
            hostActivity = null;
        } else {
            hostActivity = activity;
        }
        // The dimens read here are used later only to size the title text.
        ComposeDimens dimens = ComposeDimensKt.currentDimens(impl);
        // Each value prefers the live override state and falls back to the static spec.
        ActionSheetState bgOverrides = toolbarSpec.overrides;
        // statusBarColor first holds the resolved background colour. The toolbar colour step below
        // falls back to it, and only after that step is it replaced by an explicit status bar
        // colour.
        int statusBarColor;
        ValueState bgState;
        Integer bgValue;
        if (bgOverrides != null && (bgState = bgOverrides.backgroundColor) != null && (bgValue = (Integer) bgState.getValue()) != null) {
            statusBarColor = bgValue;
        } else {
            statusBarColor = toolbarSpec.backgroundColor;
        }
        ActionSheetState toolbarOverrides = toolbarSpec.overrides;
        Integer toolbarValue;
        int toolbarColor;
        ValueState toolbarState;
        // The toolbar colour falls back twice: override, then the spec's toolbarColor, then the
        // background. For example, with no overrides, a null toolbarColor and a background
        // resource B, both the toolbar and the status strip start out as B.
        if ((toolbarOverrides == null || (toolbarState = toolbarOverrides.toolbarColor) == null || (toolbarValue = (Integer) toolbarState.getValue()) == null) && (toolbarValue = toolbarSpec.toolbarColor) == null) {
            toolbarColor = statusBarColor;
        } else {
            toolbarColor = toolbarValue;
        }
        ActionSheetState statusOverrides = toolbarSpec.overrides;
        Integer statusValue;
        ValueState statusState;
        // An explicit status bar colour, from the override or the spec, replaces the background.
        // Without one, the strip keeps the background colour. This step must come after the
        // toolbar step, because both read the background from the same variable.
        if (statusOverrides != null && (statusState = statusOverrides.statusBarColor) != null && (statusValue = (Integer) statusState.getValue()) != null || (statusValue = toolbarSpec.statusBarColor) != null) {
            statusBarColor = statusValue;
        }
        ActionSheetState titleColorOverrides = toolbarSpec.overrides;
        int titleColor;
        ValueState titleColorState;
        Integer titleColorValue;
        if (titleColorOverrides != null && (titleColorState = titleColorOverrides.titleColor) != null && (titleColorValue = (Integer) titleColorState.getValue()) != null) {
            titleColor = titleColorValue;
        } else {
            titleColor = toolbarSpec.titleColor;
        }
        ActionSheetState backIconOverrides = toolbarSpec.overrides;
        int backIcon;
        ValueState backIconState;
        Integer backIconValue;
        if (backIconOverrides != null && (backIconState = backIconOverrides.backIcon) != null && (backIconValue = (Integer) backIconState.getValue()) != null) {
            backIcon = backIconValue;
        } else {
            backIcon = toolbarSpec.backIcon;
        }
        ActionSheetState collapsedIconOverrides = toolbarSpec.overrides;
        int collapsedBackIcon;
        ValueState collapsedIconState;
        Integer collapsedIconValue;
        if (collapsedIconOverrides != null && (collapsedIconState = collapsedIconOverrides.collapsedBackIcon) != null && (collapsedIconValue = (Integer) collapsedIconState.getValue()) != null) {
            collapsedBackIcon = collapsedIconValue;
        } else {
            collapsedBackIcon = toolbarSpec.collapsedBackIcon;
        }
        ActionSheetState statusBarOverrides = toolbarSpec.overrides;
        boolean showStatusBar;
        ValueState statusBarState;
        Boolean statusBarValue;
        if (statusBarOverrides != null && (statusBarState = statusBarOverrides.showStatusBar) != null && (statusBarValue = (Boolean) statusBarState.getValue()) != null) {
            showStatusBar = statusBarValue;
        } else {
            showStatusBar = toolbarSpec.showStatusBar;
        }
        ActionSheetState toolbarShownOverrides = toolbarSpec.overrides;
        boolean showToolbar;
        ValueState toolbarShownState;
        Boolean toolbarShownValue;
        if (toolbarShownOverrides != null && (toolbarShownState = toolbarShownOverrides.showToolbar) != null && (toolbarShownValue = (Boolean) toolbarShownState.getValue()) != null) {
            showToolbar = toolbarShownValue;
        } else {
            showToolbar = toolbarSpec.showToolbar;
        }
        ActionSheetState dividerOverrides = toolbarSpec.overrides;
        boolean showDivider;
        ValueState dividerState;
        Boolean dividerValue;
        if (dividerOverrides != null && (dividerState = dividerOverrides.showDivider) != null && (dividerValue = (Boolean) dividerState.getValue()) != null) {
            showDivider = dividerValue;
        } else {
            showDivider = toolbarSpec.showDivider;
        }
        ActionSheetState titleOverrides = toolbarSpec.overrides;
        CharSequence title;
        ValueState titleState;
        // A title can still be null after both sources are checked; it becomes empty text further
        // down.
        if (titleOverrides == null || (titleState = titleOverrides.title) == null || (title = (CharSequence) titleState.getValue()) == null) {
            title = toolbarSpec.title;
        }
        ActionSheetState itemsOverrides = toolbarSpec.overrides;
        List items;
        ValueState itemsState;
        // Items can also end up null here if the spec holds none; renderItems iterates them
        // without a null check.
        if (itemsOverrides == null || (itemsState = itemsOverrides.items) == null || (items = (List) itemsState.getValue()) == null) {
            items = toolbarSpec.items;
        }
        ActionSheetState progressOverrides = toolbarSpec.overrides;
        Float progressValue;
        ValueState progressState;
        // Progress has three sources in order: the override state, then the spec's progressState,
        // then its plain progress field. If all three are missing, the value stays null.
        if (progressOverrides == null || (progressState = progressOverrides.progress) == null || (progressValue = (Float) progressState.getValue()) == null) {
            TypedState<Float> specProgress = toolbarSpec.progressState;
            if (specProgress != null) {
                progressValue = specProgress.getValue();
            } else {
                progressValue = toolbarSpec.progress;
            }
        }
        Float progress;
        // Clamping maps, for example, 1.4 to 1.0 and -0.2 to 0.0. A null progress stays null, and
        // every alpha derived from it below then defaults to fully opaque 1.0.
        if (progressValue != null) {
            progress = RangesKt.clamp(progressValue, 0.0F, 1.0F);
        } else {
            progress = null;
        }
        // The density comes from the composition local and converts the configured status bar
        // position from pixels to dp.
        ScreenDensity screenDensity = (ScreenDensity) impl.consume(PlatformLocals.DENSITY);
        // AppConfig is created lazily under a lock on its class. The second check inside the lock
        // stops two callers that both saw null from creating two instances.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                Unit result = Unit.INSTANCE;
            }
        }
        AppConfig appConfig = AppConfig.instance;
        Intrinsics.checkNotNull(appConfig);
        float statusBarHeight = screenDensity.pxToDp(appConfig.position);
        // Each spec size passes through scaledDp with the current composer before it is used as a
        // dimension.
        float toolbarHeight = ComposeDimensKt.scaledDp(toolbarSpec.height, impl);
        float backStartPadding = ComposeDimensKt.scaledDp(toolbarSpec.backStartPadding, impl);
        float backEndPadding = ComposeDimensKt.scaledDp(toolbarSpec.backEndPadding, impl);
        float titlePadding = ComposeDimensKt.scaledDp(toolbarSpec.titlePadding, impl);
        // The colour values are resource ids, resolved here into packed colour longs for drawing.
        long toolbarBackground = Colors.colorResource(toolbarColor, impl);
        long statusBarBackground = Colors.colorResource(statusBarColor, impl);
        long titleTextColor = Colors.colorResource(titleColor, impl);
        // Only a BaseActivity host can act as back target. Any other activity, or none, leaves the
        // target null, so a back press without onBack does nothing.
        BaseActivity baseActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
        // The background, title and divider alphas all equal progress, or 1.0 when there is none.
        // At progress 0.3, for example, all three draw at 30% opacity.
        float backgroundAlpha = progress != null ? progress.floatValue() : 1.0F;
        Activity capturedActivity = hostActivity;
        float titleAlpha = progress != null ? progress.floatValue() : 1.0F;
        float dividerAlpha = progress != null ? progress.floatValue() : 1.0F;
        int groupKey;
        ImagePainter backPainter;
        // The painter choice differs by branch, and each branch opens its own group key so the
        // composer tells the branches apart across recompositions. The collapsed icon is used only
        // when icon swapping is on and progress is below 0.5.
        if (!toolbarSpec.swapIconOnScroll) {
            groupKey = -25828483;
            impl.startGroup(groupKey);
            backPainter = Painters.painter(backIcon, impl);
        } else if (progress == null) {
            groupKey = -25828412;
            impl.startGroup(groupKey);
            backPainter = Painters.painter(backIcon, impl);
        } else if (progress < 0.5F) {
            impl.startGroup(-25828342);
            backPainter = Painters.painter(collapsedBackIcon, impl);
        } else {
            groupKey = -25828275;
            impl.startGroup(groupKey);
            backPainter = Painters.painter(backIcon, impl);
        }
        impl.end(false);
        // When icons swap, the icon fades out over the first half and back in over the second.
        float iconAlpha;
        // Example with swapping on: progress 0.2 gives 1 - 0.4 = 0.6 on the collapsed icon, 0.5
        // gives 0, and 0.8 gives 0.3 * 2 = 0.6 on the normal icon. The icon is fully transparent
        // exactly where the painter switches. Without swapping, the icon alpha simply equals
        // progress.
        if (!toolbarSpec.swapIconOnScroll) {
            if (progress != null) {
                iconAlpha = progress;
            } else {
                iconAlpha = 1.0F;
            }
        } else if (progress != null) {
            iconAlpha = progress.floatValue() < 0.5F ? 1.0F - progress.floatValue() * 2.0F : (progress.floatValue() - 0.5F) * 2.0F;
        } else {
            iconAlpha = 1.0F;
        }
        // Progress is already clamped, so both formulas give values in 0..1. The clamp only keeps
        // the icon alpha in that range whatever the branch.
        float clampedIconAlpha = RangesKt.clamp(iconAlpha, 0.0F, 1.0F);
        ViewModifier.Companion base = ViewModifier.Companion.INSTANCE;
        ViewModifier columnModifier = androidx.compose.foundation.layout.d_2.c(base);
        // The outer column stacks the status strip, the toolbar and the divider from top to
        // bottom, aligned to the start.
        impl.startGroup(-483455358);
        MeasureRule columnPolicy = ColumnRules.policy(Arrangements.TOP, Alignments.Presets.START, impl);
        impl.startGroup(-1323940314);
        int columnKey = impl.keyHash();
        BaseActivity backTarget = baseActivity;
        LocalsMap columnLocals = impl.localsMap();
        UiNode.companion.getClass();
        e_2$a nodeConstructor = UiNode.Companion.CONSTRUCTOR;
        ComposableBlock columnContent = Materializer.of(columnModifier);
        // Nodes can only be emitted into a NodeApplier; any other applier stops composition here
        // through ViewBindings.invalidApplier.
        if (!(impl.applier instanceof NodeApplier)) {
            ViewBindings.invalidApplier();
            throw null;
        }
        impl.startNode();
        // On first composition the node is created with the UiNode constructor; on recomposition
        // the existing node is reused before its policy and locals are updated.
        if (impl.inserting) {
            impl.createNode(nodeConstructor);
        } else {
            impl.useNode();
        }
        UiNode.Companion.SetMeasurePolicy setMeasurePolicy = UiNode.Companion.SET_MEASURE_POLICY;
        ViewBindings.update(impl, columnPolicy, setMeasurePolicy);
        UiNode.Companion.SetLocals setLocals = UiNode.Companion.SET_LOCALS;
        ViewBindings.update(impl, columnLocals, setLocals);
        UiNode.Companion.SetKeyHash setKeyHash = UiNode.Companion.SET_KEY_HASH;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, so an unchanged key causes no node update.
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), columnKey)) {
            KeyHashes.apply(columnKey, impl, columnKey, setKeyHash);
        }
        columnContent.invoke(new NodeUpdater<>(impl), impl, 0);
        impl.startGroup(2058660585);
        impl.startGroup(1732294208);
        // The status strip needs both an edge-to-edge root config and a status bar enabled by the
        // spec or its override. Its height is the converted AppConfig position.
        if (rootViewConfig.edgeToEdge && showStatusBar) {
            ViewModifier statusModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base), statusBarHeight);
            impl.startGroup(733328855);
            MeasureRule statusPolicy = BoxRules.rememberPolicy(Alignments.Presets.TOP_START, false, impl);
            impl.startGroup(-1323940314);
            int statusKey = impl.keyHash();
            LocalsMap statusLocals = impl.localsMap();
            ComposableBlock statusContent = Materializer.of(statusModifier);
            if (!(impl.applier instanceof NodeApplier)) {
                ViewBindings.invalidApplier();
                throw null;
            }
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            ViewBindings.update(impl, statusPolicy, setMeasurePolicy);
            ViewBindings.update(impl, statusLocals, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), statusKey)) {
                KeyHashes.apply(statusKey, impl, statusKey, setKeyHash);
            }
            statusContent.invoke(new NodeUpdater<>(impl), impl, 0);
            impl.startGroup(2058660585);
            // The strip's background is faded by backgroundAlpha, so at progress 0 the strip is
            // transparent while it still takes up its height.
            Logger2.spacer(androidx.compose.foundation.c_2.c(Logger2.alpha(androidx.compose.foundation.layout.d_2.b(base), backgroundAlpha), statusBarBackground), impl);
            // These calls close the four levels opened for the strip in reverse order: the content
            // group, the node, the key-hash group and the box group.
            impl.end(false);
            impl.end(true);
            impl.end(false);
            impl.end(false);
        }
        // The group around the status strip is opened before the condition and closed here, so it
        // exists whether or not the strip is drawn.
        impl.end(false);
        impl.startGroup(1732294674);
        // The toolbar box is the height of the scaled spec height. Its children are a faded
        // background box, the back button, the title and the action row, all aligned inside the
        // box scope.
        if (showToolbar) {
            ViewModifier toolbarModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(base), toolbarHeight);
            impl.startGroup(733328855);
            MeasureRule toolbarPolicy = BoxRules.rememberPolicy(Alignments.Presets.TOP_START, false, impl);
            impl.startGroup(-1323940314);
            int toolbarKey = impl.keyHash();
            LocalsMap toolbarLocals = impl.localsMap();
            ComposableBlock toolbarContent = Materializer.of(toolbarModifier);
            if (!(impl.applier instanceof NodeApplier)) {
                ViewBindings.invalidApplier();
                throw null;
            }
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            ViewBindings.update(impl, toolbarPolicy, setMeasurePolicy);
            ViewBindings.update(impl, toolbarLocals, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), toolbarKey)) {
                KeyHashes.apply(toolbarKey, impl, toolbarKey, setKeyHash);
            }
            ComposeGroups.invokeBlock(0, toolbarContent, new NodeUpdater<>(impl), impl, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The background is its own box under the other children, so fading it with
            // backgroundAlpha leaves the title and icons on their own alphas.
            BoxRules.box(androidx.compose.foundation.c_2.c(Logger2.alpha(androidx.compose.foundation.layout.d_2.b(base), backgroundAlpha), toolbarBackground),
                    impl, 0);
            impl.startGroup(1723506900);
            if (toolbarSpec.showBack) {
                ((BackHandling) null).handle(false, NoOpCallback.INSTANCE, impl, 54, 0);
                // The click handler prefers the spec's onBack. Without it, the press goes to the
                // host activity's back dispatcher. If neither exists, or the dispatcher is null,
                // the click does nothing.
                final class NavigateBack extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Function0<Unit> onBack = toolbarSpec.onBack;
                        if (onBack != null) {
                            onBack.invoke();
                        } else {
                            BackOwner owner = backTarget;
                            if (owner != null) {
                                BackDispatcher dispatcher = owner.getDispatcher();
                                if (dispatcher != null) {
                                    dispatcher.onBack();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public NavigateBack() {
                        super(0);
                    }
                }
                // The back button box sits centre-start in the toolbar, carries NavigateBack as
                // its click handler and takes the spec's start and end back paddings.
                ViewModifier backModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.e_2.c(androidx.compose.foundation.layout.d_2.a(boxScope.b(base,
                        Alignments.Presets.CENTER_START)), false, new NavigateBack(), 7), backStartPadding, 0.0F, backEndPadding, 0.0F, 10);
                Align backAlign = Alignments.Presets.CENTER;
                impl.startGroup(733328855);
                MeasureRule backPolicy = BoxRules.rememberPolicy(backAlign, false, impl);
                impl.startGroup(-1323940314);
                int backKey = impl.keyHash();
                LocalsMap backLocals = impl.localsMap();
                ComposableBlock backContent = Materializer.of(backModifier);
                if (!(impl.applier instanceof NodeApplier)) {
                    ViewBindings.invalidApplier();
                    throw null;
                }
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(nodeConstructor);
                } else {
                    impl.useNode();
                }
                ViewBindings.update(impl, backPolicy, setMeasurePolicy);
                ViewBindings.update(impl, backLocals, setLocals);
                if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), backKey)) {
                    KeyHashes.apply(backKey, impl, backKey, setKeyHash);
                }
                ComposeGroups.invokeBlock(0, backContent, new NodeUpdater<>(impl), impl, 2058660585);
                // The back icon draws with clampedIconAlpha, so with swapping on it fades through
                // zero around progress 0.5. Its content description is the fixed string Back.
                Icons.icon(backPainter, "Back", Logger2.alpha(base, clampedIconAlpha), null, null, 0.0F, null, impl, 56, 120);
                ((LabelFormatter) null).endGroups(impl, false, true, false, false);
            }
            // This closes the group opened before the showBack test, so the group exists whether
            // or not the button is drawn.
            impl.end(false);
            String titleString;
            if (title != null) {
                titleString = title.toString();
            } else {
                titleString = null;
            }
            // A null title is drawn as empty text; the Text node is still emitted.
            String titleText = titleString == null ? "" : titleString;
            // The title size is resolved through the dimens read at the top, not through scaledDp
            // like the other sizes.
            long titleSize = dimens.textSize(toolbarSpec.titleSize);
            // The title is centred in the toolbar box, faded by titleAlpha, padded by the scaled
            // titlePadding and limited by the scaled titleMaxWidth.
            TextViews.text(titleText,
                    androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.c_2.b(Logger2.alpha(boxScope.b(base,
                    Alignments.Presets.CENTER), titleAlpha), titlePadding, 0.0F, 2), ComposeDimensKt.scaledDp(toolbarSpec.titleMaxWidth, impl)), titleTextColor, titleSize, null, null, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, null, impl, 0, 3120, 120816);
            // The action row sits centre-end in the toolbar, with the scaled actionsEndPadding
            // after its last child.
            ViewModifier actionsModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d_2.a(boxScope.b(base,
                    Alignments.Presets.CENTER_END)), 0.0F, 0.0F, ComposeDimensKt.scaledDp(toolbarSpec.actionsEndPadding, impl), 0.0F, 11);
            Arrangements.Horizontal rowArrangement = Arrangements.START;
            Align.Vertical rowAlign = Alignments.Presets.CENTER_VERTICALLY;
            impl.startGroup(693286680);
            MeasureRule rowPolicy = RowRules.policy(rowArrangement, rowAlign, impl);
            impl.startGroup(-1323940314);
            int rowKey = impl.keyHash();
            LocalsMap rowLocals = impl.localsMap();
            ComposableBlock rowContent = Materializer.of(actionsModifier);
            if (!(impl.applier instanceof NodeApplier)) {
                ViewBindings.invalidApplier();
                throw null;
            }
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeConstructor);
            } else {
                impl.useNode();
            }
            ViewBindings.update(impl, rowPolicy, setMeasurePolicy);
            ViewBindings.update(impl, rowLocals, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKey)) {
                KeyHashes.apply(rowKey, impl, rowKey, setKeyHash);
            }
            ComposeGroups.invokeBlock(0, rowContent, new NodeUpdater<>(impl), impl, 2058660585);
            RowAreaImpl rowScope = RowAreaImpl.INSTANCE;
            // Spec items are drawn first and the caller's actions after them, both in the same row
            // scope, so items come before actions from start to end.
            renderItems(rowScope, items, impl, 70);
            toolbarSpec.actions.invoke(rowScope, impl, 6);
            impl.end(false);
            impl.end(true);
            ((LabelFormatter) null).endGroups(impl, false, false, false, true);
            impl.end(false);
            impl.end(false);
        }
        impl.end(false);
        impl.startGroup(-25825024);
        // The divider needs the toolbar to be shown as well as the divider flag. It fades with
        // progress and always uses the fixed toolbar line colour resource.
        if (showToolbar && showDivider) {
            Dividers.divider(Logger2.alpha(base, dividerAlpha), Colors.colorResource(R.color.toolbar_line_bg, impl), 1, 0.0F, impl, 384, 8);
        }
        ((LabelFormatter) null).endGroups(impl, false, false, true, false);
        impl.end(false);
        // endRestart closes the group opened at the start and returns a scope only when this call
        // can be restarted.
        RestartScope restartScope = impl.endRestart();
        if (restartScope != null) {
            final class RecomposeTopBar extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    GroupComposer nextComposer = (GroupComposer) composerArg;
                    ((Number) changedArg).intValue();
                    // The replay passes the original config, spec and captured activity again. It
                    // sets the lowest bit of changed through updateChangedFlags and leaves
                    // defaults unchanged.
                    TopBarKt.TopBar(rootViewConfig, toolbarSpec, capturedActivity, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public RecomposeTopBar() {
                    super(2);
                }
            }
            restartScope.block = new RecomposeTopBar();
        }
    }

    /**
     * Draws each desktop or tablet toolbar item as a box chosen by its variant type; phone items and
     * items matching no known variant open an empty group so group structure stays consistent.
     */
    public static final void renderItems(RowArea scope, List<? extends DimensVariant> items, GroupComposer composer, int changed) {
        // renderItems opens its own restartable group, and the restart block registered after the
        // loop replays it with the same scope and items.
        GroupComposerImpl impl = composer.startRestart(-801837274);
        ComposeDimensKt.currentDimens(impl);
        Iterator iterator = ((Iterable) items).iterator();
        while (true) {
            if (iterator.hasNext()) {
                DimensVariant item = (DimensVariant) iterator.next();
                // Each item is checked in order as desktop, then tablet, then phone. Every variant
                // opens one group with its own key, so the group sequence matches the item list.
                boolean isDesktop = item instanceof DimensVariant.DesktopVariant;
                Align center = Alignments.Presets.CENTER;
                ViewModifier.Companion base = ViewModifier.Companion.INSTANCE;
                NodeApplier applier = impl.applier;
                if (isDesktop) {
                    impl.startGroup(-2116394631);
                    ViewModifier itemModifier = androidx.compose.foundation.layout.d_2.a(base);
                    ((DimensVariant.DesktopVariant) item).getClass();
                    final class DesktopClick extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            ((DimensVariant.DesktopVariant) item).getClass();
                            return Unit.INSTANCE;
                        }

                        public DesktopClick() {
                            super(0);
                        }
                    }
                    // The desktop box is placed through the row scope and gets a click handler.
                    // Unlike the tablet box, it draws no icon.
                    ViewModifier boxModifier = scope.place(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.e_2.c(itemModifier,
                            false, new DesktopClick(), 6), 0.0F, 0.0F, ComposeDimensKt.scaledDp(0, impl), 0.0F, 11));
                    impl.startGroup(733328855);
                    MeasureRule boxPolicy = BoxRules.rememberPolicy(center, false, impl);
                    impl.startGroup(-1323940314);
                    int boxKey = impl.keyHash();
                    LocalsMap boxLocals = impl.localsMap();
                    UiNode.companion.getClass();
                    e_2$a nodeConstructor = UiNode.Companion.CONSTRUCTOR;
                    ComposableBlock boxContent = Materializer.of(boxModifier);
                    if (!(applier instanceof NodeApplier)) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    ViewBindings.update(impl, boxPolicy, UiNode.Companion.SET_MEASURE_POLICY);
                    ViewBindings.update(impl, boxLocals, UiNode.Companion.SET_LOCALS);
                    UiNode.Companion.SetKeyHash setKeyHash = UiNode.Companion.SET_KEY_HASH;
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), boxKey)) {
                        KeyHashes.apply(boxKey, impl, boxKey, setKeyHash);
                    }
                    // The desktop item closes its own groups and continues. Falling through would
                    // reach the shared end call below and close one group too many.
                    ComposeGroups.invokeBlock(0, boxContent, new NodeUpdater<>(impl), impl, 2058660585);
                    ((LabelFormatter) null).endGroups(impl, false, true, false, false);
                    impl.end(false);
                    continue;
                }
                if (item instanceof DimensVariant.TabletVariant) {
                    impl.startGroup(-2116393846);
                    ViewModifier itemModifier = androidx.compose.foundation.layout.d_2.a(base);
                    ((DimensVariant.TabletVariant) item).getClass();
                    final class TabletClick extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            ((DimensVariant.TabletVariant) item).getClass();
                            return Unit.INSTANCE;
                        }

                        public TabletClick() {
                            super(0);
                        }
                    }
                    // The tablet box is not placed through the row scope. It draws an icon from
                    // Painters with no content description.
                    ViewModifier boxModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.e_2.c(itemModifier, false,
                            new TabletClick(), 6), ComposeDimensKt.scaledDp(0, impl), ComposeDimensKt.scaledDp(0, impl), ComposeDimensKt.scaledDp(0, impl), ComposeDimensKt.scaledDp(0, impl));
                    impl.startGroup(733328855);
                    MeasureRule boxPolicy = BoxRules.rememberPolicy(center, false, impl);
                    impl.startGroup(-1323940314);
                    int boxKey = impl.keyHash();
                    LocalsMap boxLocals = impl.localsMap();
                    UiNode.companion.getClass();
                    e_2$a nodeConstructor = UiNode.Companion.CONSTRUCTOR;
                    ComposableBlock boxContent = Materializer.of(boxModifier);
                    if (!(applier instanceof NodeApplier)) {
                        ViewBindings.invalidApplier();
                        throw null;
                    }
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    ViewBindings.update(impl, boxPolicy, UiNode.Companion.SET_MEASURE_POLICY);
                    ViewBindings.update(impl, boxLocals, UiNode.Companion.SET_LOCALS);
                    UiNode.Companion.SetKeyHash setKeyHash = UiNode.Companion.SET_KEY_HASH;
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), boxKey)) {
                        KeyHashes.apply(boxKey, impl, boxKey, setKeyHash);
                    }
                    ComposeGroups.invokeBlock(0, boxContent, new NodeUpdater<>(impl), impl, 2058660585);
                    Icons.icon(Painters.painter(0, impl), null, null, null, null, 0.0F, null, impl, 56, 124);
                    ((LabelFormatter) null).endGroups(impl, false, true, false, false);
                } else {
                    // A phone item only opens and closes an empty group and draws nothing.
                    if (item instanceof DimensVariant.PhoneVariant) {
                        impl.startGroup(-2116392930);
                        ((DimensVariant.PhoneVariant) item).getClass();
                        impl.end(false);
                        continue;
                    }
                    // An item of no known variant opens a group that the shared end call below
                    // closes.
                    impl.startGroup(-2116392907);
                }
                // This closes the tablet or unknown-item group. The desktop and phone branches
                // closed theirs and skipped this call.
                impl.end(false);
                continue;
            }
            // The loop is left only here, after the last item. For an empty list, nothing is drawn
            // and only the restart scope is closed.
            RestartScope restartScope = impl.endRestart();
            if (restartScope != null) {
                final class RecomposeItems extends Lambda implements Function2 {
                    @Override
                    public final Object invoke(Object composerArg, Object changedArg) {
                        GroupComposer nextComposer = (GroupComposer) composerArg;
                        ((Number) changedArg).intValue();
                        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                        TopBarKt.renderItems(scope, items, nextComposer, flags);
                        return Unit.INSTANCE;
                    }

                    public RecomposeItems() {
                        super(2);
                    }
                }
                restartScope.block = new RecomposeItems();
            }
            return;
        }
    }
}
