/*
 * Starts animated transitions on a FrameLayout scene root. beginDelayedTransition clones the
 * requested or default transition, pauses transitions already running on that root and calls
 * runTransition on it. It then hands the clone to a PreDrawStarter that listens for attach-state
 * changes and the next pre-draw. Roots already in pendingTransitions are not started twice, and
 * each thread keeps its running transitions in a map it holds weakly.
 */
package unnamed;

import android.widget.FrameLayout;

import com.ss.folderinfolder.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager {
  public static final TransitionSet defaultTransition;
  public static final ThreadLocal threadRunningTransitions;
  public static final ArrayList pendingTransitions;

  static {
    // The default set holds Fade(2), ChangeBounds and Fade(1), with playTogether off.
    TransitionSet transitionSet = new TransitionSet();
    transitionSet.transitions = new ArrayList();
    transitionSet.playTogether = false;
    transitionSet.currentIndex = 0;
    transitionSet.started = false;
    transitionSet.addTransition(new Fade(2));
    transitionSet.addTransition(new ChangeBounds());
    transitionSet.addTransition(new Fade(1));
    defaultTransition = transitionSet;
    threadRunningTransitions = new ThreadLocal();
    pendingTransitions = new ArrayList();
  }

  public static void beginDelayedTransition(FrameLayout frameLayout, Transition transition) {
    ArrayList arrayList;
    // Roots that are already pending or not yet laid out are ignored without an error.
    if (!pendingTransitions.contains(frameLayout) && frameLayout.isLaidOut()) {
      pendingTransitions.add(frameLayout);
      if (transition == null) {
        transition = defaultTransition;
      }
      // The work is done on a clone, leaving the passed or default transition object itself
      // untouched.
      Transition clone = transition.clone();
      arrayList = (ArrayList) getRunningTransitions().get(frameLayout);
      if (arrayList != null && arrayList.size() > 0) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
          ((Transition) arrayList.get(i)).pause(frameLayout);
        }
      }
      clone.runTransition(frameLayout, true);
      // When the root already has a current-scene tag, the call ends in
      // ErrorUtils.failTransitionInProgress instead of registering listeners.
      if (frameLayout.getTag(R.id.transition_current_scene) == null) {
        frameLayout.setTag(R.id.transition_current_scene, null);
        PreDrawStarter preDrawStarter = new PreDrawStarter();
        preDrawStarter.transition = clone;
        preDrawStarter.sceneRoot = frameLayout;
        frameLayout.addOnAttachStateChangeListener(preDrawStarter);
        frameLayout.getViewTreeObserver().addOnPreDrawListener(preDrawStarter);
        return;
      }
      ErrorUtils.failTransitionInProgress();
    }
  }

  public static ArrayMap getRunningTransitions() {
    // Each thread reaches its map through a WeakReference, so a map that has been collected is
    // replaced by a new empty one on the next call.
    Reference weakReference = (WeakReference) threadRunningTransitions.get();
    if (weakReference != null) {
      ArrayMap runningTransitions = (ArrayMap) weakReference.get();
      if (runningTransitions != null) {
        return runningTransitions;
      }
    }
    ArrayMap runningTransitions = new ArrayMap(0);
    threadRunningTransitions.set(new WeakReference<>(runningTransitions));
    return runningTransitions;
  }
}
