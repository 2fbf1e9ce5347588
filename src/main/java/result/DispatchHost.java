package result;

/** A screen that starts activities for a result through its ResultCallbackWrapper. */
public interface DispatchHost {
    ResultCallbackWrapper getDispatcher();
}
