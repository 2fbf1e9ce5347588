/*
 * Holds the settings a dialog is built from: title and message as StringData, button labels, click
 * listeners, text color, cancel and auto-dismiss flags, and an optional DetachableView for custom
 * content. StringData pairs text with a font size read from the app dimension resource at
 * construction time. Its font color is always null.
 */
package dialog;

import android.content.DialogInterface;

import com.easy.core.R;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ResourceUtils;

public final class AlertParams {

    public boolean cancelable;

    public DetachableView adapter;

    public final String tag = "";

    public final boolean outsideCancelable = true;

    /**
     * The title starts with a fixed default text and the message with an empty string. Both
     * objects are final, but their str can still be reassigned.
     */
    public final StringData title = new StringData("提示");

    public final StringData message = new StringData("");

    public String negativeText = "取消";

    public CharSequence positiveText = "确定";

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener positiveListener;

    public DialogInterface.OnClickListener tagListener;

    public int textColor = R.color.color_000;

    public boolean autoDismiss = true;


    public static final class StringData {

        public final Integer fontColor;

        public CharSequence str;

        public float fontSize;

        public StringData(String str) {
            float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
            this.str = str;
            this.fontSize = appDimension;
            this.fontColor = null;
        }

        /**
         * Equality covers str, fontSize and fontColor. Float.compare treats NaN as equal to NaN
         * and 0.0f as different from -0.0f.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StringData)) {
                return false;
            }
            StringData stringData = (StringData) obj;
            if (!Intrinsics.areEqual(this.str, stringData.str) || Float.compare(this.fontSize, stringData.fontSize) != 0 || !Intrinsics.areEqual(this.fontColor, stringData.fontColor)) {
                return false;
            }
            return true;
        }

        /**
         * hashCode calls str.hashCode(), so str must not be null. A null fontColor adds nothing to
         * the hash.
         */
        @Override
        public final int hashCode() {
            int textHash = this.str.hashCode() * 31;
            int hash = HashCombiner.combine(this.fontSize, textHash, 31);
            Integer num = this.fontColor;
            if (num == null) {
                return hash;
            }
            return hash + num.hashCode();
        }

        @Override
        public final String toString() {
            return "StringData(str=" + ((Object) this.str) + ", fontSize=" + this.fontSize + ", fontColor=" + this.fontColor + ')';
        }
    }
}
