package component;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A piece of UI that inflates its own content view into a host container and handles its own
 * clicks; the host screen or dialog only gives it the container.
 */
public abstract class BaseViewComponent implements View.OnClickListener {
    public View contentView;
    public FragmentActivity activity;
    public Context context;
}
