package filter;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class FilterGLSurfaceView extends GLSurfaceView {

    public FilterGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
