/*
 * Coroutine body for a design resource request. It maps the design type string to the adapter of
 * the matching RecyclerView in the fragment's binding. It then passes that adapter, together with
 * a ReloadAction, to DesignStudioFragment.setupEmptyView. When invoked, ReloadAction starts a new
 * DesignResourceLoader for the same resource id and type through
 * ViewHelpersKt.launchInLifecycleScope, so a retry repeats the original request. The body has no
 * suspension points and completes in a single call.
 */
package com.milaren.asp.ui.index.fragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.milaren.asp.databinding.FragmentDesignStudioBinding;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.imageload.ViewHelpersKt;

import adapters.BitmapImageAdapter;
import adapters.FixedSizeImageAdapter;

import com.chad.library.adapter4.BaseQuickAdapter;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.index.fragment.DesignStudioFragment$getResource$5", f = "DesignStudioFragment.kt", l = {}, m = "invokeSuspend")
public final class ResourceRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DesignStudioFragment $fragment;
    public final String $resourceId;
    public final String $source;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResourceRefreshCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ResourceRefreshCoroutine(DesignStudioFragment fragment, String source, String resourceId, Continuation continuation) {
        super(2, continuation);
        this.$source = source;
        this.$fragment = fragment;
        this.$resourceId = resourceId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResourceRefreshCoroutine(this.$fragment, this.$source, this.$resourceId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseQuickAdapter baseRecyclerAdapter;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows straight away if the coroutine was resumed with a failure, before any adapter
        // lookup.
        ResultKt.throwOnFailure(obj);
        // The switch matches on the string's hashCode, then confirms with equals. A different
        // string that shares a hash, or any unknown type, ends with a null adapter.
        String source = this.$source;
        // Pick the adapter of the list that belongs to the given design type
        switch (source.hashCode()) {
            case -30585156:
                if (source.equals("")) {
                    RecyclerView.Adapter changeBackgroundAdapter = ((FragmentDesignStudioBinding) this.$fragment.getBinding()).rcChangeBackground.getAdapter();
                    baseRecyclerAdapter = changeBackgroundAdapter instanceof BitmapImageAdapter ? (BitmapImageAdapter) changeBackgroundAdapter : null;
                    break;
                }
                baseRecyclerAdapter = null;
                break;
            case 1023430719:
                if (source.equals("design01")) {
                    RecyclerView.Adapter adapter = ((FragmentDesignStudioBinding) this.$fragment.getBinding()).rcCropping.getAdapter();
                    // design01 is the only type whose list is expected to hold a
                    // FixedSizeImageAdapter. If the cast fails, for example because no adapter is
                    // set yet, the result is null rather than a ClassCastException.
                    baseRecyclerAdapter = adapter instanceof FixedSizeImageAdapter ? (FixedSizeImageAdapter) adapter : null;
                    break;
                }
                baseRecyclerAdapter = null;
                break;
            case 1023430720:
                if (source.equals("design02")) {
                    // design02 uses the same change-background list as the first case, so both
                    // resolve to that list's BitmapImageAdapter.
                    RecyclerView.Adapter changeBackgroundAdapter2 = ((FragmentDesignStudioBinding) this.$fragment.getBinding()).rcChangeBackground.getAdapter();
                    baseRecyclerAdapter = changeBackgroundAdapter2 instanceof BitmapImageAdapter ? (BitmapImageAdapter) changeBackgroundAdapter2 : null;
                    break;
                }
                baseRecyclerAdapter = null;
                break;
            case 1023430722:
                if (source.equals("design04")) {
                    RecyclerView.Adapter adapter2 = ((FragmentDesignStudioBinding) this.$fragment.getBinding()).rcScenario.getAdapter();
                    baseRecyclerAdapter = adapter2 instanceof BitmapImageAdapter ? (BitmapImageAdapter) adapter2 : null;
                    break;
                }
                baseRecyclerAdapter = null;
                break;
            case 1023430723:
                if (source.equals("design05")) {
                    RecyclerView.Adapter adapter3 = ((FragmentDesignStudioBinding) this.$fragment.getBinding()).rcRepair.getAdapter();
                    // The repair list is the only case that expects the fragment's own
                    // RepairAdapter type.
                    baseRecyclerAdapter = adapter3 instanceof DesignStudioFragment.RepairAdapter ? (DesignStudioFragment.RepairAdapter) adapter3 : null;
                    break;
                }
                baseRecyclerAdapter = null;
                break;
            default:
                baseRecyclerAdapter = null;
                break;
        }
        DesignStudioFragment designStudioFragment = this.$fragment;
        // The adapter may be null here. The ReloadAction carries the same id and type, so a retry
        // reloads the list chosen above.
        DesignStudioFragment.setupEmptyView(designStudioFragment, baseRecyclerAdapter, new ReloadAction(designStudioFragment, this.$resourceId, source));
        return Unit.INSTANCE;
    }

    // Zero-argument callback that keeps the fragment, resource id and design type needed to
    // restart the load later.
    public static final class ReloadAction extends Lambda implements Function0 {
        public final DesignStudioFragment fragment;
        public final String resourceId;
        public final String source;

        @Override
        public final Object invoke() {
            String resourceId = this.resourceId;
            DesignStudioFragment fragment = this.fragment;
            String source = this.source;
            // A new loader is built on every call rather than reused. Each invocation therefore
            // launches its own independent load of the same resource.
            ViewHelpersKt.launchInLifecycleScope(fragment, (scope, completion) -> new DesignResourceLoader(fragment, resourceId, source).load(completion));
            return Unit.INSTANCE;
        }

        public ReloadAction(DesignStudioFragment fragment, String resourceId, String source) {
            super(0);
            this.fragment = fragment;
            this.resourceId = resourceId;
            this.source = source;
        }
    }
}
