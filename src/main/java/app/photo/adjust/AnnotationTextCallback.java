/*
 * Handles a text callback by switching the annotation menu's pager to page 1. It then posts an
 * AnnotationSelectRunnable, built with the presenter, the value 5 and the text, to the pager's
 * message queue.
 */
package app.photo.adjust;

import app.ui.menu.AnnotationFragment;
import app.listeners2.AnnotationSelectRunnable;
import com.milaren.asp.databinding.FragmentMenuAnnotationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnnotationTextCallback extends Lambda implements Function1 {
    public final AnnotationFragment presenter;

    public AnnotationTextCallback(AnnotationFragment annotationFragment) {
        super(1);
        this.presenter = annotationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "text");
        AnnotationFragment annotationFragment = this.presenter;
        // setCurrentItem is called before post, so the runnable is queued after the page change
        // and runs on a later pass of the view's handler.
        annotationFragment.getClass();
        ((FragmentMenuAnnotationBinding) annotationFragment.getBinding()).vpAnnotation.setCurrentItem(1);
        ((FragmentMenuAnnotationBinding) annotationFragment.getBinding()).vpAnnotation.post(new AnnotationSelectRunnable(annotationFragment, 5, it));
        return Unit.INSTANCE;
    }
}
