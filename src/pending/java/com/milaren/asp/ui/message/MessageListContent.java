/*
 * Body of MessageScreen's refresh content: fills a box and picks its child from MessageState. Idle
 * and any unmatched state add only an empty group. Loading shows a MessageText that carries
 * onRetry, and Success shows EmptyState for an empty list or MessageList otherwise. Each branch
 * opens a group with its own key, so a change of state replaces the previous branch's content
 * instead of reusing its slots.
 */
package com.milaren.asp.ui.message;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.node.e_2$a;

import b2.e_2;
import b2.e_2$a_2$a;

import com.milaren.asp.bean.MessageRecordData;

import androidx.viewbinding.ViewBindings;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import km.EmptyStateKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import z1.v_2;

public final class MessageListContent extends Lambda implements Function2 {
    /**
     * MessageScreen's changed value, kept only to derive the flags passed to MessageList.
     */
    public final int $$changed;
    public final Function1<MessageRecordData, Unit> $onItemClick;
    public final Function0<Unit> $onRetry;
    public final MessageState $state;

    public MessageListContent(MessageState messageState, Function0<Unit> function0, Function1<? super MessageRecordData, Unit> function1, int i) {
        super(2);
        this.$state = messageState;
        this.$onRetry = function0;
        this.$onItemClick = (Function1<MessageRecordData, Unit>) function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // An incoming value whose bits 0, 1 and 3 reduce to exactly 2 means nothing changed, so
        // the whole box is skipped when the composer allows it.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            f_2.a_2 modifierCompanion = f_2.a_2.c;
            f_2 boxModifier = d_2.b(modifierCompanion);
            composer.startReplaceableGroup(733328855);
            v_2 measurePolicy = m0.d_2.c(h1.a_2.a_3.a, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = composer.y();
            CompositionLocalMap localMap = composer.u();
            e_2.R.getClass();
            e_2$a nodeFactory = e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda boxContent = z1.m_2.a(boxModifier);
            if (!(composer.q() instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.j()) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            ViewBindings.H(composer, measurePolicy, e_2.a_2.e);
            ViewBindings.H(composer, localMap, e_2.a_2.d_4);
            e_2$a_2$a keyHashSetter = e_2.a_2.f;
            if (composer.j() || !Intrinsics.areEqual(composer.g(), keyHash)) {
                composer.w(keyHash);
                composer.x(keyHash, keyHashSetter);
            }
            boxContent.invoke(new SkippableUpdater<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            MessageState.Idle idle = MessageState.Idle.INSTANCE;
            MessageState messageState = this.$state;
            int groupKey;
            if (Intrinsics.areEqual(messageState, idle)) {
                groupKey = -481488758;
                composer.startReplaceableGroup(groupKey);
            } else if (Intrinsics.areEqual(messageState, MessageState.Loading.INSTANCE)) {
                composer.startReplaceableGroup(-481488712);
                MessageComposeKt.MessageText("",
                        androidx.compose.foundation.e_2.c(boxScope.b(modifierCompanion, h1.a_2.a_3.e), false, this.$onRetry, 7), composer, 6, 0);
            } else if (messageState instanceof MessageState.Success) {
                composer.startReplaceableGroup(-481488415);
                MessageState.Success success = (MessageState.Success) messageState;
                // For an empty list only EmptyState is shown. getList() is read again below for
                // the non-empty case.
                if (success.data.getList().isEmpty()) {
                    composer.startReplaceableGroup(-481488360);
                    EmptyStateKt.EmptyState("", null, 0, composer, 6, 6);
                } else {
                    composer.startReplaceableGroup(-481488269);
                    ArrayList<MessageRecordData> list = success.data.getList();
                    // Moves onItemClick's flags from MessageScreen's fifth slot (bits 13 to 15)
                    // into MessageList's second slot (mask 0x70), and sets 8 in the first slot.
                    // Example: $$changed 0x4000 gives 0x4000 >> 9 = 32, then 32 & 0x70 = 32, then
                    // 32 | 8 = 40.
                    int changed = this.$$changed >> 9 & 0x70 | 8;
                    MessageComposeKt.MessageList(list, this.$onItemClick, composer, changed);
                }
                composer.A();
            } else {
                groupKey = -481488025;
                composer.startReplaceableGroup(groupKey);
            }
            composer.A();
            composer.A();
            composer.B();
            composer.A();
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
