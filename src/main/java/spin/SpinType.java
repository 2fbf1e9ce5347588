package spin;

/**
 * One turn of the 3D show turntable; count is how many photos the turn takes, and the show is
 * built once that many task ids are collected.
 */
public final class SpinType {
    public final int count;

    public SpinType(int count) {
        this.count = count;
    }
}
