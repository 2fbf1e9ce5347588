/*
 * Pull-to-refresh frame that installs a classic header. The constructor creates the header and
 * sets it as the header view. It then registers the header as a UI handler by walking the singly
 * linked handlerChain and adding it at the tail. The last-update-time setters pass their values on
 * to that header.
 */
package com.easy.core.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicHeader header;

    public PtrClassicFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.header = new PtrClassicHeader(this.getContext());
        this.setHeaderView(this.header);
        final PtrClassicHeader header = this.header;
        if (header != null) {
            // When handlerChain is null, the header is shown but not registered as a handler.
            PtrHandlerChain ptrHandlerChain = this.handlerChain;
            if (ptrHandlerChain != null) {
                // 将头部加入处理器链末尾，已存在则跳过
                if (ptrHandlerChain.handler != null) {
                    while (true) {
                        final PtrUIHandler handler = ptrHandlerChain.handler;
                        // The identity check stops at a node that already holds this header, so it
                        // is never registered twice.
                        if (handler != null && handler == header) {
                            return;
                        }
                        final PtrHandlerChain mNext = ptrHandlerChain.next;
                        if (mNext == null) {
                            // Reaching the tail without a match appends one new node that holds
                            // the header.
                            final PtrHandlerChain mNext2 = new PtrHandlerChain();
                            mNext2.handler = header;
                            ptrHandlerChain.next = mNext2;
                            return;
                        }
                        ptrHandlerChain = mNext;
                    }
                }
                ptrHandlerChain.handler = header;
            }
        }
    }

    public final PtrClassicHeader getHeader() {
        return this.header;
    }

    public final void setLastUpdateTimeKey(final String lastUpdateTimeKey) {
        // Does nothing when header is null.
        if (this.header != null) {
            final PtrClassicHeader header = this.header;
            header.setLastUpdateTimeKey(lastUpdateTimeKey);
        }
    }

    public final void setLastUpdateTimeRelateObject(final Object lastUpdateTimeRelateObject) {
        // Does nothing when header is null.
        if (this.header != null) {
            final PtrClassicHeader header = this.header;
            header.setLastUpdateTimeRelateObject(lastUpdateTimeRelateObject);
        }
    }
}
