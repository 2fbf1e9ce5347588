package location.command;

/**
 * A discern stage of the location stack (location.discern.LocationStage and its formats): told when
 * the discern run stops.
 */
public interface StageLifecycle {
    void onStop();
}
