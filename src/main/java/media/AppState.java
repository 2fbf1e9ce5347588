/*
 * Holds process-wide observable state as static LiveData fields, which any code in the process can
 * observe or set without passing references around. Plain MutableLiveData and
 * SimpleVersionedLiveData holders are mixed. Every Boolean flag starts false, the integer fields
 * start at 0 or -1, and wxResponse and userInfo start with no value. Because the fields are
 * static, their values outlive any single activity and last as long as the class stays loaded.
 */
package media;

import androidx.lifecycle.MutableLiveData;

import com.milaren.asp.bean.PagingState;
import com.milaren.asp.bean.SubjectsItem;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import livedata.SimpleVersionedLiveData;

public final class AppState {
    public static final MutableLiveData<Boolean> isEditing = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);
    public static final SimpleVersionedLiveData<Boolean> isSubmitting = new SimpleVersionedLiveData<>(false);
    /**
     * Starts at 0, while selectedTab below starts at -1.
     */
    public static final SimpleVersionedLiveData<Integer> pageIndex = new SimpleVersionedLiveData<>(0);
    public static final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * Unlike the other fields this one is not final, so the holder itself can be replaced;
     * observers attached to the old instance would then miss values posted to the new one.
     */
    public static MutableLiveData<BaseResp> wxResponse = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> isChecked = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> isExpanded = new MutableLiveData<>(false);
    public static final SimpleVersionedLiveData<Boolean> isFavorite = new SimpleVersionedLiveData<>(false);
    public static final SimpleVersionedLiveData<Boolean> isMuted = new SimpleVersionedLiveData<>(false);
    public static final SimpleVersionedLiveData<Boolean> isDarkMode = new SimpleVersionedLiveData<>(false);
    /** Posted once FindAuthorityRepository has loaded the user's authority. */
    public static final SimpleVersionedLiveData<Boolean> authorityLoaded = new SimpleVersionedLiveData<>(false);
    /** Set by the home index when its request fails. */
    public static final MutableLiveData<Boolean> showLiveResultPage = new MutableLiveData<>(false);

    static {
        new SimpleVersionedLiveData<>(new PagingState());
    }

    public static final SimpleVersionedLiveData<Boolean> isVisible = new SimpleVersionedLiveData<>(false);
    /**
     * Starts at -1 rather than 0, so its first value differs from pageIndex's starting value.
     */
    public static final SimpleVersionedLiveData<Integer> selectedTab = new SimpleVersionedLiveData<>(-1);

    static {
        new SimpleVersionedLiveData<>(-1);
    }

    public static final SimpleVersionedLiveData<Boolean> isConnected = new SimpleVersionedLiveData<>(false);
    public static final MutableLiveData<Boolean> isRunning = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(false);
    /**
     * Created without a value, so observers get no callback until something sets it.
     */
    public static final MutableLiveData<SubjectsItem> userInfo = new MutableLiveData<>();
    /** Set when a follow change asks the hall screens to reload. */
    public static final MutableLiveData<Boolean> flashRequests = new MutableLiveData<>(false);
}
