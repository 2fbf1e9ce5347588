package app.ui.effect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.response.AppFeatureUseTimes;
import com.milaren.asp.response.AppFeatureUseTimesList;

import java.util.List;

import androidx.activity.result.ActivityResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.authority.FindAuthorityRepository;
import ui.base.BaseViewBindingFragment;

/**
 * Base of the photo-adjust menu panels: the panel's view binding, its title in the shared tab bar
 * (include_layout: tv_title), the page / feature codes it reports as the current auth code, and the
 * "join VIP" tip (include_join_vip) shown for a feature the user has no points left for.
 */
public abstract class VipFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

    /** Code of this panel's page, reported by {@link #reportPage()}. */
    public String pageCode;

    /** Authority code of the paid feature behind this panel, checked by {@link #checkFeature()}. */
    public String featureCode;

    /** Set by panels opened in a reduced form (no colour block, no extra requests). */
    public boolean liteMode;

    /** Run when the panel's close control is tapped; set by the host. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick;

    /** Run when the panel's VIP control is tapped; set by the host. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onVipClick;

    private String title;

    /** Theme the panel's views are inflated with; 0 keeps the host's theme. */
    public final ThemeConfig themeConfig = new ThemeConfig();

    /** Hook run before the panel's views are inflated, for panels that set their own theme. */
    public void applyTheme() {
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        applyTheme();
        if (themeConfig.themeRes == 0) {
            return inflater;
        }
        return inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), themeConfig.themeRes));
    }

    /** The theme a panel asks for in {@link #applyTheme()}. */
    public static final class ThemeConfig {
        public int themeRes;
    }

    /**
     * Setup hook, run once after the view (and the binding) exists: the tab bar's cancel runs the
     * host's close and its confirm the host's VIP action (onCloseClick, onVipClick).
     */
    @Override
    public void init() {
        View close = findView(R.id.tv_cancel);
        if (close != null) {
            close.setOnClickListener(new app.ui.listeners.ClickDispatcher(12, this));
        }
        View confirm = findView(R.id.tv_ok);
        if (confirm != null) {
            confirm.setOnClickListener(new app.ui.listeners.MultiActionClickListener(9, this));
        }
    }

    /** Whether the panel shows its title in the tab bar. */
    public boolean usesToolbar() {
        return false;
    }

    /** Whether this panel consumes the back press itself. */
    public boolean shouldInterceptBack() {
        return false;
    }

    /** Called when the panel is destroyed, to release what it holds. */
    public void onFragmentDestroy() {
    }

    public final String getTitle() {
        return title;
    }

    /** Shows the panel title in the tab bar's tv_title, when the layout has one. */
    public final void setTitle(String title) {
        this.title = title;
        View view = findView(R.id.tv_title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /** Shows or hides the tab bar's title according to {@link #usesToolbar()}. */
    public final void setupToolbar() {
        View view = findView(R.id.tv_title);
        if (view != null) {
            view.setVisibility(usesToolbar() ? View.VISIBLE : View.GONE);
        }
    }

    /** Makes this panel's page code the current auth code. */
    public final void reportPage() {
        if (!TextUtils.isEmpty(pageCode)) {
            App.Companion.setAuthCode(pageCode);
        }
    }

    /**
     * Makes the feature code the current auth code and shows the join-VIP tip for a logged-in user
     * with no points left, with the free-use count of this feature when the config has it; its
     * unlock button opens the VIP screen.
     */
    public final void checkFeature() {
        if (TextUtils.isEmpty(featureCode)) {
            return;
        }
        App.Companion.setAuthCode(featureCode);
        View tip = findView(R.id.include_join_vip);
        if (tip == null) {
            return;
        }
        tip.setVisibility(View.GONE);
        if (TextUtils.isEmpty(App.Companion.getAccessToken())) {
            return;
        }
        if (FindAuthorityRepository.getPoints() > 0) {
            return;
        }
        tip.setVisibility(View.VISIBLE);
        View unlock = tip.findViewById(R.id.tv_unlock);
        if (unlock != null) {
            unlock.setOnClickListener(new app.clicks.ClickDispatcher(10, this));
        }
        AppFeatureUseTimesList all = App.Companion.getAppFeatureUseTimesList();
        List<AppFeatureUseTimes> list = all != null ? all.getList() : null;
        if (list == null) {
            return;
        }
        for (AppFeatureUseTimes item : list) {
            if (featureCode.equals(item.getAuthorityCode())) {
                View text = tip.findViewById(R.id.tv_tip);
                if (text instanceof TextView) {
                    ((TextView) text).setText("免费体验" + item.getUsageTimes() + "次，成为会员可无限次使用~");
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFeature();
    }

    @Override
    public void onDestroy() {
        onFragmentDestroy();
        super.onDestroy();
    }

    /** Back from the join-VIP screen: re-checks the feature so the tip follows the new state. */
    public final class JoinVipResultCallback implements Function1<ActivityResult, Unit> {
        @Override
        public Unit invoke(ActivityResult result) {
            checkFeature();
            return Unit.INSTANCE;
        }
    }
}
