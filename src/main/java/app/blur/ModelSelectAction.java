/*
 * Runs when a model is picked from the popup list. It makes that model the owner's selection,
 * reruns refinement with the current mode, layer and strength, shows the model's name, and closes
 * the popup. The popup must not be null, because it is dismissed without a check.
 */
package app.blur;

import android.widget.PopupWindow;

import com.milaren.asp.databinding.FragmentPanelRefinementBinding;

public final class ModelSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AdjustFragment owner;
    public final PopupWindow popup;

    public ModelSelectAction(AdjustFragment owner, PopupWindow popup) {
        super(1);
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object value) {
        AdjustFragment.ModelItem item = (AdjustFragment.ModelItem) value;
        this.owner.selectModel(item);
        String strength = this.owner.strength;
        // Refinement comes after selectModel so that it runs with the newly picked model.
        this.owner.refine(this.owner.mode, this.owner.layer, strength);
        FragmentPanelRefinementBinding binding = (FragmentPanelRefinementBinding) this.owner.getBinding();
        binding.tvModelName.setText((CharSequence) item.name);
        this.popup.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
