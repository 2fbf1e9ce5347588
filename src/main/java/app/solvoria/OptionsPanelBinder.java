/*
 * Reveals the output-parameter options area. When invoked, it makes the container, title and icon
 * visible, sets the title's fixed text and then runs the optional follow-up.
 */
package app.solvoria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionsPanelBinder extends Lambda<Unit> implements Function0<Unit> {
    public final LinearLayout container;
    public final TextView title;
    public final ImageView icon;
    /**
     * May be null. In that case invoke only updates the views.
     */
    public final Function0<Unit> onDone;

    public OptionsPanelBinder(LinearLayout linearLayout, TextView textView, ImageView imageView, Function0<Unit> chatLayoutBuilder) {
        super(0);
        this.container = linearLayout;
        this.title = textView;
        this.icon = imageView;
        this.onDone = chatLayoutBuilder;
    }

    @Override
    public final Unit invoke() {
        this.container.setVisibility(View.VISIBLE);
        TextView textView = this.title;
        textView.setVisibility(View.VISIBLE);
        textView.setText("更改出图参数");
        this.icon.setVisibility(View.VISIBLE);
        Function0<Unit> function0 = this.onDone;
        // Runs after the views are made visible, so the follow-up sees them shown.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
