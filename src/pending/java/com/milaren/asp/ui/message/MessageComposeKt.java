/*
 * Compose UI for a message screen. MessageScreen remembers a SmartSwipeRefreshState, applies the
 * requested swipe mode, and wraps MessageListContent in SmartSwipeRefresh. Based on MessageState,
 * that content shows a loading text, an empty state, or MessageList, which hands the messages and
 * click callback to MessageListItems. MessageItem lays out a logo, a title row with an optional
 * date, the message text, an optional BannerImage and a trailing text, sized through
 * ComposeDimensKt scaling. Every composable here ends by registering a lambda with its own
 * arguments, so the runtime can re-run just that function.
 */
package com.milaren.asp.ui.message;

import androidx.appcompat.widget.l_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.node.e_2$a;

import b2.e_2;
import b2.e_2$a_2$a;
import b2.e_2$a_2$b;
import b2.e_2$a_2$d;

import app.task.b0_2;

import com.milaren.asp.bean.MessageRecordData;

import androidx.viewbinding.ViewBindings;

import androidx.compose.ui.Modifier;

import app.compose.ComposeDimens;
import app.compose.ComposeDimensKt;

import ui.compose.SmartSwipeRefreshKt;
import ui.compose.SmartSwipeRefreshState;
import ui.compose.SwipeMode;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import m0.a0_2;
import m0.k_2;
import m0.t_2;
import m0.y_2;

import n2.p_2;

import u0.o_2;

import messages.ImageBindingAction;
import messages.ImageViewFactory;
import messages.MessageContentLambda;
import messages.MessageListBuilder;
import messages.MessageListItems;
import messages.MessageRecordLambda;
import messages.RefreshHeader;
import messages.ScreenContent;
import messages.TextContent;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import z1.m_2;
import z1.v_2;

public final class MessageComposeKt {
    /**
     * Shows the image at url through ImageViewFactory. The url is bound by a remembered
     * ImageBindingAction, and the modifier is built from scaled 400 and 0 values.
     */
    public static final void BannerImage(String url, Composer composer, int changed) {
        int dirty;
        j_2 restartComposer = composer.startRestartGroup(1925456703);
        // In Compose's changed flags, the low three bits describe url. If the caller left them at
        // 0, url is compared with the last composition: 4 means different, 2 means same. Example:
        // changed=0 with an unchanged url gives dirty=2.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps bits 0, 1 and 3. A result of exactly 2 means url is known to be unchanged,
        // so the body is skipped when the composer allows it. From the example, 2 & 11 = 2, so
        // nothing is redrawn.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            f_2 imageModifier = l_2.w(d_2.e(d_2.i(d_2.c(f_2.a_2.c)), 0.0F, ComposeDimensKt.scaledDp(400, restartComposer), 1),
                    q0.f_2.a(ComposeDimensKt.scaledDp(0, restartComposer)));
            ImageViewFactory imageViewFactory = ImageViewFactory.INSTANCE;
            restartComposer.startReplaceableGroup(1157296644);
            boolean urlChanged = restartComposer.changed(url);
            Object updateAction = restartComposer.rememberedValue();
            // The action is rebuilt only when url changed or the slot still holds the empty
            // sentinel. Otherwise the stored action is reused, and the view factory sees a new
            // update callback only for a new url.
            if (urlChanged || updateAction == Composer.a_2.a) {
                updateAction = new ImageBindingAction(url);
                restartComposer.updateRememberedValue(updateAction);
            }
            restartComposer.endReplaceableGroup();
            v2.c_2.b(imageViewFactory, imageModifier, (Function1) updateAction, restartComposer, 6, 0);
        }
        // If the group can be restarted, the runtime re-runs BannerImage through
        // MessageContentLambda with the same url and the original changed value.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageContentLambda(url, changed));
        }
    }

    /**
     * Draws one message record inside a padded, full-width column. The row under it carries
     * onClick, and onClick is also attached to the trailing text at the end. The title comes
     * first, then the optional date, the content and the optional banner.
     */
    public static final void MessageItem(MessageRecordData data, Function0 onClick, Composer composer, int changed) {
        j_2 restartComposer = composer.startRestartGroup(750117434);
        ComposeDimens currentDimens = ComposeDimensKt.getCurrentDimens(restartComposer);
        f_2.a_2 modifierCompanion = f_2.a_2.c;
        f_2 fullWidth = d_2.c(modifierCompanion);
        // Boxed zero, passed as the changed value to every layout content lambda below.
        Integer zero = 0;
        f_2 paddedModifier = androidx.compose.foundation.layout.c_2.c(fullWidth, ComposeDimensKt.scaledDp(0, restartComposer),
                ComposeDimensKt.scaledDp(12, restartComposer), ComposeDimensKt.scaledDp(10, restartComposer),
                ComposeDimensKt.scaledDp(12, restartComposer));
        // This open sequence is repeated for the outer column, the row, the text column and the
        // title row: start groups, get the measure policy and local map, emit the node, set
        // policy, local map and key hash, then run the content lambda. Each layout is closed in
        // reverse order further down, so adding or removing a layout means keeping its open and
        // close calls paired.
        restartComposer.startReplaceableGroup(-483455358);
        m0.a_2.k_2 topArrangement = m0.a_2.c;
        h1.b_2.a_2 startAlignment = h1.a_2.a_3.j;
        v_2 columnPolicy = k_2.a(topArrangement, startAlignment, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        int keyHash = restartComposer.y();
        CompositionLocalMap localMap = restartComposer.N();
        e_2.R.getClass();
        e_2$a nodeFactory = e_2.a_2.b_4;
        androidx.compose.runtime.internal.ComposableLambda columnContent = m_2.a(paddedModifier);
        w0.d_2 applier = restartComposer.a_5;
        if (!(applier instanceof w0.d_2)) {
            ViewBindings.E();
            throw null;
        }
        restartComposer.n();
        if (restartComposer.M) {
            restartComposer.s(nodeFactory);
        } else {
            restartComposer.v();
        }
        e_2$a_2$b setMeasurePolicy = e_2.a_2.e;
        ViewBindings.H(restartComposer, columnPolicy, setMeasurePolicy);
        e_2$a_2$d setLocalMap = e_2.a_2.d_4;
        ViewBindings.H(restartComposer, localMap, setLocalMap);
        e_2$a_2$a setKeyHash = e_2.a_2.f;
        if (restartComposer.M || !Intrinsics.areEqual(restartComposer.rememberedValue(), keyHash)) {
            b4.a_2.h(keyHash, restartComposer, keyHash, setKeyHash);
        }
        columnContent.invoke(new SkippableUpdater<>(restartComposer), restartComposer, zero);
        restartComposer.startReplaceableGroup(2058660585);
        // onClick goes on the row's modifier here, and again on the trailing text's modifier
        // chain, so both areas respond to the same callback.
        f_2 rowModifier = androidx.compose.foundation.e_2.c(d_2.c(modifierCompanion), false, onClick, 7);
        restartComposer.startReplaceableGroup(693286680);
        m0.a_2.d_2 startArrangement = m0.a_2.a;
        v_2 rowPolicy = y_2.a(startArrangement, h1.a_2.a_3.h, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        int rowKeyHash = restartComposer.y();
        CompositionLocalMap rowLocalMap = restartComposer.N();
        androidx.compose.runtime.internal.ComposableLambda rowContent = m_2.a(rowModifier);
        if (!(applier instanceof w0.d_2)) {
            ViewBindings.E();
            throw null;
        }
        restartComposer.n();
        if (restartComposer.M) {
            restartComposer.s(nodeFactory);
        } else {
            restartComposer.v();
        }
        ViewBindings.H(restartComposer, rowPolicy, setMeasurePolicy);
        ViewBindings.H(restartComposer, rowLocalMap, setLocalMap);
        if (restartComposer.M || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
            b4.a_2.h(rowKeyHash, restartComposer, rowKeyHash, setKeyHash);
        }
        rowContent.invoke(new SkippableUpdater<>(restartComposer), restartComposer, zero);
        restartComposer.startReplaceableGroup(2058660585);
        j0.n0_2.a(f2.d_2.a(com.milaren.asp.R.mipmap.ic_login_logo_circular, restartComposer), null, d_2.f(modifierCompanion, ComposeDimensKt.scaledDp(45, restartComposer)),
                null, z1.f_2.a_2.a, 0.0F, null, restartComposer, 24632, 104);
        b0_2.e(d_2.g(modifierCompanion, ComposeDimensKt.scaledDp(12, restartComposer)), restartComposer);
        f_2 textColumnModifier = a0_2.b();
        restartComposer.startReplaceableGroup(-483455358);
        v_2 textColumnPolicy = k_2.a(topArrangement, startAlignment, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        int textColumnKeyHash = restartComposer.y();
        CompositionLocalMap textColumnLocalMap = restartComposer.N();
        androidx.compose.runtime.internal.ComposableLambda textColumnContent = m_2.a(textColumnModifier);
        if (!(applier instanceof w0.d_2)) {
            ViewBindings.E();
            throw null;
        }
        restartComposer.n();
        if (restartComposer.M) {
            restartComposer.s(nodeFactory);
        } else {
            restartComposer.v();
        }
        ViewBindings.H(restartComposer, textColumnPolicy, setMeasurePolicy);
        ViewBindings.H(restartComposer, textColumnLocalMap, setLocalMap);
        if (restartComposer.M || !Intrinsics.areEqual(restartComposer.rememberedValue(), textColumnKeyHash)) {
            b4.a_2.h(textColumnKeyHash, restartComposer, textColumnKeyHash, setKeyHash);
        }
        textColumnContent.invoke(new SkippableUpdater<>(restartComposer), restartComposer, zero);
        restartComposer.startReplaceableGroup(2058660585);
        f_2 titleRowModifier = d_2.c(modifierCompanion);
        h1.b_2.b_3 centerVertically = h1.a_2.a_3.i;
        restartComposer.startReplaceableGroup(693286680);
        v_2 titleRowPolicy = y_2.a(startArrangement, centerVertically, restartComposer);
        restartComposer.startReplaceableGroup(-1323940314);
        int titleRowKeyHash = restartComposer.y();
        CompositionLocalMap titleRowLocalMap = restartComposer.N();
        androidx.compose.runtime.internal.ComposableLambda titleRowContent = m_2.a(titleRowModifier);
        if (!(applier instanceof w0.d_2)) {
            ViewBindings.E();
            throw null;
        }
        restartComposer.n();
        if (restartComposer.M) {
            restartComposer.s(nodeFactory);
        } else {
            restartComposer.v();
        }
        ViewBindings.H(restartComposer, titleRowPolicy, setMeasurePolicy);
        ViewBindings.H(restartComposer, titleRowLocalMap, setLocalMap);
        if (restartComposer.M || !Intrinsics.areEqual(restartComposer.rememberedValue(), titleRowKeyHash)) {
            b4.a_2.h(titleRowKeyHash, restartComposer, titleRowKeyHash, setKeyHash);
        }
        titleRowContent.invoke(new SkippableUpdater<>(restartComposer), restartComposer, zero);
        restartComposer.startReplaceableGroup(2058660585);
        // The title is drawn at a scaled size of 15. These long argument lists and trailing int
        // flags are positional, so they must stay in step with the callee's parameter order.
        o_2.b(data.getTitle(), a0_2.b(), f2.b_2.a(2131034235, restartComposer), currentDimens.toScaledSize(15), null, p_2.e, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, null, restartComposer, 196608, 3120, 120784);
        // Fall back from creation time to time and then to date when the earlier one is blank
        String createTime = data.getCreateTime();
        if (kotlin.text.StringsKt.isBlank(createTime)) {
            createTime = data.getTime();
            if (kotlin.text.StringsKt.isBlank(createTime)) {
                createTime = data.getDate();
            }
        }
        // The optional date sits in its own replaceable group, so the slot layout keeps the same
        // shape whether or not it is shown. Example: a record with blank createTime, time and date
        // emits only the empty group.
        restartComposer.startReplaceableGroup(-1686577561);
        if (!kotlin.text.StringsKt.isBlank(createTime)) {
            b0_2.e(d_2.g(modifierCompanion, ComposeDimensKt.scaledDp(8, restartComposer)), restartComposer);
            o_2.b(createTime, null, f2.b_2.a(2131034301, restartComposer), currentDimens.toScaledSize(12), null, null, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, restartComposer, 0, 3120, 120818);
        }
        c.h_2.c(restartComposer, false, false, true, false);
        restartComposer.endReplaceableGroup();
        b0_2.e(d_2.d(modifierCompanion, ComposeDimensKt.scaledDp(5, restartComposer)), restartComposer);
        o_2.b(data.getContent(), null, f2.b_2.a(2131034301, restartComposer), currentDimens.toScaledSize(14), null, null, null, 0L,
                null, null, 0L, 2, false, 0, 0, null, null, restartComposer, 0, 48, 129010);
        // The banner falls back to the notification image when it is blank. BannerImage is
        // composed only if one of the two is non-blank, and changed 0 makes it compare the url
        // itself.
        String banner = data.getBanner();
        if (kotlin.text.StringsKt.isBlank(banner)) {
            banner = data.getNotificationImg();
        }
        restartComposer.startReplaceableGroup(-1700024902);
        if (!kotlin.text.StringsKt.isBlank(banner)) {
            b0_2.e(d_2.d(modifierCompanion, ComposeDimensKt.scaledDp(10, restartComposer)), restartComposer);
            BannerImage(banner, restartComposer, 0);
        }
        c.h_2.c(restartComposer, false, false, true, false);
        c.h_2.c(restartComposer, false, false, true, false);
        restartComposer.endReplaceableGroup();
        b0_2.e(d_2.d(modifierCompanion, ComposeDimensKt.scaledDp(10, restartComposer)), restartComposer);
        o_2.b("",
                androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.e_2.c(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.c_2.d(d_2.c(modifierCompanion),
                ComposeDimensKt.scaledDp(57, restartComposer), 0.0F, 0.0F, 0.0F, 14), f2.b_2.a(2131034416, restartComposer)), false, onClick, 7),
                0.0F, ComposeDimensKt.scaledDp(8, restartComposer), 1),
                f2.b_2.a(2131034235, restartComposer), currentDimens.toScaledSize(14), null, null, null, 0L, null, new t2.g_2(3), 0L, 2,
                false, 1, 0, null, null, restartComposer, 6, 3120, 120304);
        restartComposer.endReplaceableGroup();
        restartComposer.S(true);
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageRecordLambda(data, onClick, changed));
        }
    }

    /**
     * Lists the messages with contentPadding built as scaled 10, 8, 10, 8 and a spacing of scaled
     * 0. MessageListItems is the item builder and receives both messages and onItemClick.
     */
    public static final void MessageList(List messages, Function1 onItemClick, Composer composer, int changed) {
        j_2 restartComposer = composer.startRestartGroup(1755405799);
        f_2 listModifier = androidx.compose.foundation.c_2.c(d_2.b(f_2.a_2.c), f2.b_2.a(2131034511, restartComposer));
        float horizontalPadding = ComposeDimensKt.scaledDp(10, restartComposer);
        float verticalPadding = ComposeDimensKt.scaledDp(8, restartComposer);
        t_2 contentPadding = new t_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        m0.a_2.d_2 startArrangement = m0.a_2.a;
        float itemSpacing = ComposeDimensKt.scaledDp(0, restartComposer);
        n0.b_2.a(listModifier, null, contentPadding, false, new m0.a_2.h_2(itemSpacing), null, null, false,
                new MessageListItems(messages, onItemClick), restartComposer, 0, 234);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageListBuilder(messages, onItemClick, changed));
        }
    }

    public static final void MessageScreen(MessageState state, Function0 onRetry, Function1 onRefresh, SwipeMode swipeMode, Function1 onItemClick, Composer composer, int changed) {
        j_2 restartComposer = composer.startRestartGroup(-831434917);
        restartComposer.startReplaceableGroup(1149522058);
        restartComposer.startReplaceableGroup(-492369756);
        // The refresh state is created only while the slot still holds the empty sentinel, which
        // is the first composition. Later recompositions read back the same object, so its mode
        // and other fields persist.
        Object remembered = restartComposer.rememberedValue();
        if (remembered == Composer.a_2.a) {
            remembered = new SmartSwipeRefreshState();
            restartComposer.updateRememberedValue(remembered);
        }
        restartComposer.endReplaceableGroup();
        SmartSwipeRefreshState refreshState = (SmartSwipeRefreshState) remembered;
        restartComposer.endReplaceableGroup();
        // Only the third and fourth modes are applied; any other keeps the current mode
        int ordinal = swipeMode.ordinal();
        // Example: ordinal 3 stores swipeMode, while ordinal 0 writes back getMode() and leaves
        // the state as it was.
        refreshState.setMode(ordinal != 2 && ordinal != 3 ? refreshState.getMode() : swipeMode);
        // The header and body are wrapped as keyed composable lambdas. The body receives
        // MessageScreen's own changed value, so MessageListContent can forward the onItemClick
        // bits to MessageList.
        SmartSwipeRefreshKt.SmartSwipeRefresh(androidx.compose.foundation.c_2.c(d_2.b(f_2.a_2.c), f2.b_2.a(2131034421, restartComposer)),
                refreshState, onRefresh, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 804011158, true, new RefreshHeader(refreshState)), null, null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, -1450636301, true, new MessageListContent(state, onRetry, onItemClick, changed)), restartComposer,
                12807744, 64);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(state, onRetry, onRefresh, swipeMode, onItemClick, changed));
        }
    }

    /**
     * Draws text at a scaled size of 14. Bit 1 of defaults marks text as defaulted, and bit 2
     * marks the modifier, which is then replaced by f_2.a_2.c before drawing.
     */
    public static final void MessageText(String text, f_2 modifier, Composer composer, int changed, int defaults) {
        j_2 restartComposer = composer.startRestartGroup(88008709);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        f_2 textModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            textModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            textModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        } else {
            textModifier = modifier;
        }
        // Mask 0x5b keeps bit 0 and both parameters' changed bits. A value of 18 (2 | 16) means
        // both are unchanged. Example: changed=0, defaults=2 and the same text give dirty=2, then
        // 2 | 0x30 = 50, and 50 & 0x5b = 18, so the body is skipped if the composer allows.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                textModifier = f_2.a_2.c;
            }
            ComposeDimens currentDimens = ComposeDimensKt.getCurrentDimens(restartComposer);
            // Only the text and modifier slots (0xe and 0x70) are forwarded, because they sit in
            // the same first two parameter positions in the callee.
            o_2.b(text, textModifier, f2.b_2.a(2131034301, restartComposer), currentDimens.toScaledSize(14), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, restartComposer, dirty & 0xe | dirty & 0x70, 0, 131056);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContent(text, textModifier, changed, defaults));
        }
    }
}
