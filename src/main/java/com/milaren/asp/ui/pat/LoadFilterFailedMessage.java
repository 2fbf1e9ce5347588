/*
 * Builds a log message for a failed default filter load on demand: the fixed prefix, the filter
 * name, a space, then the detail text.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadFilterFailedMessage extends Lambda implements Function0 {
    public final String filterName;
    public final String detail;

    public LoadFilterFailedMessage(String filterName, String detail) {
        super(0);
        this.filterName = filterName;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        StringBuilder append = new StringBuilder("load default filter failed: ").append(this.filterName).append(' ');
        String detail = this.detail;
        // A null detail becomes empty, so name "warm" with detail null gives "load default filter
        // failed: warm " with a trailing space; a null name is written as the text null.
        if (detail == null) {
            detail = "";
        }
        return append.append(detail).toString();
    }
}
