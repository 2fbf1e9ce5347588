/*
 * Zero-argument function that fires a simulated tap on the share dialog's llGraphic view. Whatever
 * click listener that view holds then runs from code, and the function returns Unit.
 */
package app.dialog;

import com.milaren.asp.databinding.DialogShareBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GraphicClickAction extends Lambda implements Function0 {
    public final ShareDialog dialog;

    public GraphicClickAction(ShareDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ((DialogShareBinding) this.dialog.getBinding()).llGraphic.performClick();
        return Unit.INSTANCE;
    }
}
