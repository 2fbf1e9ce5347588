package filter;

/**
 * Kind of filter a video preview applies; NONE until a filter is chosen.
 */
public enum FilterType {
    NONE
}
