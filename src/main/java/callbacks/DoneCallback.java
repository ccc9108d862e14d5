/*
 * A callback with no arguments, called once some work has finished.
 */
package callbacks;

/** Told when a piece of work is done. */
public interface DoneCallback {
    void onComplete();
}
