package app.ui.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.databinding.FragmentAnnotationTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.base.BaseViewBindingFragment;

/**
 * Text page of the annotation menu: the annotation text, its size and where it sits against its
 * box. User edits go to the callbacks that AnnotationFragment assigns; showText fills the
 * controls from the selected annotation without echoing them back.
 */
public final class AnnotationTextFragment extends BaseViewBindingFragment<FragmentAnnotationTextBinding> {

    /** Where the text sits against the annotation box. */
    public enum Placement { TOP, BOTTOM, LEFT, RIGHT, CENTER }

    /** The chosen text placement. */
    public static final class FontSelection {
        public final Placement placement;

        public FontSelection(Placement placement) {
            this.placement = placement;
        }
    }

    public Function1<? super Integer, Unit> onShapeStyleChanged;
    public Function1<? super FontSelection, Unit> onTextFontSelected;
    public Function1<? super String, Unit> onTextColorChanged;

    public Placement placement = Placement.BOTTOM;

    /** Set while showText fills the controls, so the listeners do not report those values. */
    private boolean filling;

    @Override
    public void init() {
        FragmentAnnotationTextBinding binding = getBinding();
        binding.edtAnnotationText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!filling && onTextColorChanged != null) {
                    onTextColorChanged.invoke(editable == null ? "" : editable.toString());
                }
            }
        });
        binding.seekAnnotationTextSize.setMinValue(1);
        binding.seekAnnotationTextSize.setSeekBarValueChangeListener(value -> {
            if (!filling && onShapeStyleChanged != null) {
                onShapeStyleChanged.invoke(value);
            }
        });
        bindPlacement(binding.llAnnotationAlignTop, Placement.TOP);
        bindPlacement(binding.llAnnotationAlignBottom, Placement.BOTTOM);
        bindPlacement(binding.llAnnotationAlignLeft, Placement.LEFT);
        bindPlacement(binding.llAnnotationAlignRight, Placement.RIGHT);
        bindPlacement(binding.llAnnotationAlignCenter, Placement.CENTER);
        markPlacement(placement);
    }

    private void bindPlacement(View view, Placement value) {
        view.setOnClickListener(v -> {
            markPlacement(value);
            if (onTextFontSelected != null) {
                onTextFontSelected.invoke(new FontSelection(value));
            }
        });
    }

    /** Marks the option of [value] as the selected one. */
    private void markPlacement(Placement value) {
        placement = value;
        FragmentAnnotationTextBinding binding = getBinding();
        setMarked(binding.llAnnotationAlignTop, binding.ivAnnotationAlignTop, binding.tvAnnotationAlignTop, value == Placement.TOP);
        setMarked(binding.llAnnotationAlignBottom, binding.ivAnnotationAlignBottom, binding.tvAnnotationAlignBottom, value == Placement.BOTTOM);
        setMarked(binding.llAnnotationAlignLeft, binding.ivAnnotationAlignLeft, binding.tvAnnotationAlignLeft, value == Placement.LEFT);
        setMarked(binding.llAnnotationAlignRight, binding.ivAnnotationAlignRight, binding.tvAnnotationAlignRight, value == Placement.RIGHT);
        setMarked(binding.llAnnotationAlignCenter, binding.ivAnnotationAlignCenter, binding.tvAnnotationAlignCenter, value == Placement.CENTER);
    }

    private static void setMarked(View option, View icon, TextView label, boolean marked) {
        option.setSelected(marked);
        icon.setSelected(marked);
        label.setSelected(marked);
    }

    /**
     * Shows an annotation's text in the page; a null size or placement keeps the current one.
     * Before the page's view exists this does nothing.
     */
    public final void showText(String text, Integer size, Placement newPlacement) {
        if (getView() == null) {
            return;
        }
        FragmentAnnotationTextBinding binding = getBinding();
        filling = true;
        try {
            binding.edtAnnotationText.setText(text);
            binding.edtAnnotationText.setSelection(binding.edtAnnotationText.length());
            if (size != null) {
                binding.seekAnnotationTextSize.setCurrentValue(size);
            }
            if (newPlacement != null) {
                markPlacement(newPlacement);
            }
        } finally {
            filling = false;
        }
    }

    /** Fills the page from the selected annotation. */
    public final void updateAnnotationText(String text, int size, Placement newPlacement) {
        showText(text, size, newPlacement);
    }
}
