package adapter;

import app.paging.LoadState;

/** Something that shows a load state (a list footer); it is told each new state. */
public interface LoadStateHost {
    void setLoadState(LoadState loadState);
}
