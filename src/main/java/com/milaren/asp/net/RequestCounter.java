/*
 * Process-wide atomic counter that starts at zero and is shared through one static field.
 */
package com.milaren.asp.net;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {
    public static final AtomicLong counter = new AtomicLong(0);
}
