package app.ui.menu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAnnotationShapeBinding;

import app.featureusage.ColorUtil;
import app.ui.effect.TextMarkFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.FindBasicConfigList;
import ui.base.BaseViewBindingFragment;

/**
 * Shape page of the annotation menu: the six shape buttons, the colour swatches and the stroke
 * size bar. Every choice is handed to the callbacks that AnnotationFragment assigns.
 */
public final class ShapeFragment extends BaseViewBindingFragment<FragmentAnnotationShapeBinding> {

    /** The shapes of the page's buttons. */
    public enum ShapeSelection { ARROW, CIRCLE, DOTTED_LINE, LINE_END, RECTANGLE, SOLID_LINE }

    public Function1<? super ShapeSelection, Unit> onShapeSelected;
    public Function2<? super FindBasicConfigList, ? super Integer, Unit> onAnnotationSelected;
    public Function1<? super String, Unit> onFontChanged;
    public Function1<? super String, Unit> onTextInput;
    public Function1<? super Integer, Unit> onStyleChanged;

    /** Colour swatches; each entry holds its hex colour in the name slot. */
    public final TextMarkFragment.ColorAdapter colorAdapter = new TextMarkFragment.ColorAdapter();

    @Override
    public void init() {
        FragmentAnnotationShapeBinding binding = getBinding();
        bindShape(binding.ivAnnotationArrow, ShapeSelection.ARROW);
        bindShape(binding.ivAnnotationCircle, ShapeSelection.CIRCLE);
        bindShape(binding.ivAnnotationDottedLine, ShapeSelection.DOTTED_LINE);
        bindShape(binding.ivAnnotationLineEnd, ShapeSelection.LINE_END);
        bindShape(binding.ivAnnotationRectangle, ShapeSelection.RECTANGLE);
        bindShape(binding.ivAnnotationSolidLine, ShapeSelection.SOLID_LINE);

        binding.rcAnnotationColor.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rcAnnotationColor.setAdapter(colorAdapter);
        colorAdapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.num_color_white), 0, true, null, 244));
        colorAdapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.num_color_selected_text), 0, false, null, 252));
        colorAdapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.num_color_mark_5), 0, false, null, 252));
        colorAdapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.num_color_mark_6), 0, false, null, 252));
        colorAdapter.addData(new FindBasicConfigList("", ColorUtil.formatHexColor(R.color.num_color_mark_7), 0, false, null, 252));
        colorAdapter.setOnItemClickListener((adapter, view, position) -> {
            FindBasicConfigList picked = (FindBasicConfigList) colorAdapter.getItem(position);
            for (Object o : colorAdapter.getData()) {
                ((FindBasicConfigList) o).setChecked(o == picked);
            }
            colorAdapter.notifyDataSetChanged();
            if (onAnnotationSelected != null) {
                onAnnotationSelected.invoke(picked, position);
            }
        });

        binding.seekAnnotationShapeSize.setMinValue(1);
        binding.seekAnnotationShapeSize.setSeekBarValueChangeListener(value -> {
            if (onStyleChanged != null) {
                onStyleChanged.invoke(value);
            }
        });
    }

    /** Makes [view] the only selected shape button and reports its shape. */
    private void bindShape(ImageView view, ShapeSelection shape) {
        view.setOnClickListener(v -> {
            FragmentAnnotationShapeBinding binding = getBinding();
            View[] buttons = {binding.ivAnnotationArrow, binding.ivAnnotationCircle, binding.ivAnnotationDottedLine,
                    binding.ivAnnotationLineEnd, binding.ivAnnotationRectangle, binding.ivAnnotationSolidLine};
            for (View button : buttons) {
                button.setSelected(button == v);
            }
            if (onShapeSelected != null) {
                onShapeSelected.invoke(shape);
            }
        });
    }
}
