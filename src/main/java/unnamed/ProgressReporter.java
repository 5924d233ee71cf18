/*
 * Callback reporting the adapter position of a row removed by a swipe.
 */
package unnamed;

/**
 * Told which row of an AnimateListView was swiped away.
 */
public interface ProgressReporter {
    void onSwiped(int position);
}
