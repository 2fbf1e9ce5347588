/*
 * Zero-argument retry function that PosterLoadCoroutine passes to setupEmptyView for every poster
 * type except "design03". Its body matches PosterMainImageAction; only the list it is paired with
 * differs.
 */
package app.clicks;

import app.imageload.ViewHelpersKt;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Retry action for all other poster types: requests them again (posterUploadContinuation) in the fragment's lifecycle
 * scope.
 */
public final class PosterPosterAction extends Lambda implements Function0 {
    public final DesignStudioFragment fragment;
    public final String posterName;
    public final String posterType;

    /**
     * Arguments come name first, then type, so callers must swap the order they use for
     * PosterLoadCoroutine.
     */
    public PosterPosterAction(DesignStudioFragment fragment, String posterName, String posterType) {
        super(0);
        this.fragment = fragment;
        this.posterName = posterName;
        this.posterType = posterType;
    }

    @Override
    public final Object invoke() {
        // The fields are read each time invoke runs, so every call starts a separate request with
        // the same name and type; the scope argument is ignored.
        ViewHelpersKt.launchInLifecycleScope(this.fragment, (scope, completion) -> PosterUploadContinuationKt.posterUploadContinuation(this.fragment, this.posterName, this.posterType, completion));
        return Unit.INSTANCE;
    }
}
