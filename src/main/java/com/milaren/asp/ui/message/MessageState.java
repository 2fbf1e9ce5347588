/*
 * Models the states of a message page load as a closed set of types. Idle and Loading carry no
 * data and are shared singletons, while Success wraps the loaded MessagePageData and compares by
 * that data alone.
 */
package com.milaren.asp.ui.message;

import com.milaren.asp.bean.MessagePageData;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageState {

    /**
     * Keeps Object identity for equals, so a check matches only when the shared INSTANCE is used.
     */
    public static final class Idle extends MessageState {
        public static final MessageState.Idle INSTANCE = new MessageState.Idle();
    }

    public static final class Loading extends MessageState {
        public static final MessageState.Loading INSTANCE = new MessageState.Loading();
    }

    public static final class Success extends MessageState {
        public final MessagePageData data;

        /**
         * Null data makes checkNotNullParameter throw, so equals, hashCode and toString can read
         * data without a null check.
         */
        public Success(MessagePageData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MessageState.Success)) {
                return false;
            }
            MessageState.Success success = (MessageState.Success) o;
            if (!Intrinsics.areEqual(data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return data.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(data=" + data + ")";
        }
    }
}
