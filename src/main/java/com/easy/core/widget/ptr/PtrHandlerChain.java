package com.easy.core.widget.ptr;

/** Linked list of the PtrUIHandlers of a PtrFrameLayout; the first node may hold no handler. */
public class PtrHandlerChain implements PtrUIHandler {
    public PtrUIHandler handler;
    public PtrHandlerChain next;

    public boolean hasHandler() {
        return handler != null;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        for (PtrHandlerChain c = this; c != null; c = c.next) {
            if (c.handler != null) c.handler.onUIReset(frame);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        for (PtrHandlerChain c = this; c != null; c = c.next) {
            if (c.handler != null) c.handler.onUIRefreshPrepare(frame);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        for (PtrHandlerChain c = this; c != null; c = c.next) {
            if (c.handler != null) c.handler.onUIRefreshBegin(frame);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        for (PtrHandlerChain c = this; c != null; c = c.next) {
            if (c.handler != null) c.handler.onUIRefreshComplete(frame);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int headerHeight) {
        for (PtrHandlerChain c = this; c != null; c = c.next) {
            if (c.handler != null) c.handler.onUIPositionChange(frame, isUnderTouch, offset, headerHeight);
        }
    }
}
