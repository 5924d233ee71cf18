/*
 * Turns a stream of MotionEvents into gesture strings and multi-tap counts. init must run first to
 * set the handler, listener, touch slop, threshold and tap timeout. onTouchEvent records start
 * points on ACTION_DOWN and appends a direction letter u, d, l or r to gestureBuffer whenever
 * movement past swipeThreshold changes direction. On ACTION_UP it posts that string, or a
 * two-finger code pi, po, dd or uu, to the handler. Taps within the timeout raise tapCount, and a
 * multi-tap release schedules tapRunnable after the timeout.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public final class SwipeGestureTracker {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    // Second pointer, for two-finger gestures
    public boolean secondPointerDown = false;
    public float secondDownX;
    public float secondDownY;
    public float secondUpX;
    public float secondUpY;
    /**
     * Minimum raw distance along an axis before a move counts as a swipe; twice this value
     * separates a pinch from a plain two-finger move.
     */
    public float swipeThreshold;
    /**
     * Movement beyond this from the raw start resets tapCount, so a drag is not counted as a tap.
     */
    public float touchSlop;
    /**
     * Raw screen point the current segment is measured from; it moves each time a direction is
     * recorded or extended.
     */
    public float rawStartX;
    public float rawStartY;

    @SuppressWarnings("StringBufferMayBeStringBuilder")
    public final StringBuffer gestureBuffer = new StringBuffer();
    /**
     * '0' means no direction yet; comparing against it stops the same letter being appended twice
     * in a row.
     */
    public char lastDirection = '0';
    /**
     * Set by cancelGesture and cleared on ACTION_DOWN; while set, moves are ignored and ACTION_UP
     * delivers nothing.
     */
    public boolean cancelled;

    public Handler handler;
    public WeakReference<PrefListener> listener;

    // Tap counting, for multi-tap
    public int tapCount;
    /**
     * Posted after the tap timeout on a multi-tap release; each later multi-tap release replaces
     * it, and cancelGesture removes it.
     */
    public final LongPressRunnable tapRunnable = new LongPressRunnable(this, (byte) 9);
    public long lastTapTime;
    public int doubleTapTimeout;

    /**
     * Euclidean distance, used to compare the span between the two fingers at down and at up.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
    }

    /**
     * Called on ACTION_CANCEL; it removes any pending tap callback, so handler must already be set
     * by init.
     */
    public final void cancelGesture() {
        gestureBuffer.delete(0, gestureBuffer.length());
        cancelled = true;
        lastDirection = '0';
        handler.removeCallbacks(tapRunnable);
        tapCount = 0;
        Log.d("Gesture", "cancelGesture()");
    }

    public final void init(Context context, Handler handler,
                     float swipeThreshold, int doubleTapTimeout,
                     PrefListener listener) {
        this.handler = handler;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.swipeThreshold = swipeThreshold;
        // A non-positive timeout falls back to the system double-tap timeout.
        this.doubleTapTimeout = (doubleTapTimeout > 0) ? doubleTapTimeout : ViewConfiguration.getDoubleTapTimeout();
        // Held weakly so the tracker does not keep the listener alive; delivery is skipped once
        // the listener is collected.
        this.listener = new WeakReference<>(listener);
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                gestureBuffer.delete(0, gestureBuffer.length());
                rawStartX = motionEvent.getRawX();
                rawStartY = motionEvent.getRawY();
                lastDirection = '0';
                cancelled = false;
                secondPointerDown = false;
                // Count taps that follow within the double-tap timeout
                if (lastTapTime + doubleTapTimeout > System.currentTimeMillis()) {
                    tapCount++;
                } else {
                    tapCount = 1;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (secondPointerDown) {
                    // Record the last second point
                    secondUpX = motionEvent.getX(motionEvent.getActionIndex());
                    secondUpY = motionEvent.getY(motionEvent.getActionIndex());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // ACTION_DOWN, ACTION_CANCEL and the final ACTION_UP clear this flag.
                secondPointerDown = true;
                secondDownX = motionEvent.getX(motionEvent.getActionIndex());
                secondDownY = motionEvent.getY(motionEvent.getActionIndex());
                break;
            case MotionEvent.ACTION_CANCEL:
                secondPointerDown = false;
                cancelGesture();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past touchSlop on either axis makes this a drag, so the tap count is
                // dropped before the shared direction logic runs.
                if (Math.abs(motionEvent.getRawX() - rawStartX) > touchSlop || Math.abs(motionEvent.getRawY() - rawStartY) > touchSlop) {
                    tapCount = 0;
                }
                // fall through
            case MotionEvent.ACTION_UP: {
                if (!cancelled) {
                    float deltaX = Math.abs(motionEvent.getRawX() - rawStartX);
                    float deltaY = Math.abs(motionEvent.getRawY() - rawStartY);
                    char curDirection;
                    // When both axes pass the threshold the larger delta decides; when only one
                    // passes, that axis decides. Example: threshold 50, delta (80, 30) gives 'r'
                    // or 'l' by the sign of x, and delta (80, 120) gives 'u' or 'd'.
                    if (deltaX > swipeThreshold) {
                        if (deltaY > swipeThreshold) {
                            if (deltaX > deltaY) {
                                if (motionEvent.getRawX() > rawStartX) {
                                    curDirection = 'r';
                                } else {
                                    curDirection = 'l';
                                }
                            } else {
                                if (motionEvent.getRawY() > rawStartY) {
                                    curDirection = 'd';
                                } else {
                                    curDirection = 'u';
                                }
                            }
                        } else {
                            if (motionEvent.getRawX() > rawStartX) {
                                curDirection = 'r';
                            } else {
                                curDirection = 'l';
                            }
                        }
                    } else if (deltaY > swipeThreshold) {
                        if (motionEvent.getRawY() > rawStartY) {
                            curDirection = 'd';
                        } else {
                            curDirection = 'u';
                        }
                    } else {
                        curDirection = '0';
                    }
                    // A new direction is appended and the start moves here, so the next segment is
                    // measured from this turn.
                    if (curDirection != '0' && lastDirection != curDirection) {
                        gestureBuffer.append(curDirection);
                        lastDirection = curDirection;
                        rawStartX = motionEvent.getRawX();
                        rawStartY = motionEvent.getRawY();
                    } else {
                        // On a repeat or a below-threshold move, the start only follows the finger
                        // further in the current direction, so a reversal is measured from the
                        // farthest point reached.
                        switch (lastDirection) {
                            case 'u':
                                // Same direction, extend
                                if (motionEvent.getRawY() < rawStartY) {
                                    rawStartY = motionEvent.getRawY();
                                }
                                break;
                            case 'd':
                                // Same direction, extend
                                if (motionEvent.getRawY() > rawStartY) {
                                    rawStartY = motionEvent.getRawY();
                                }
                                break;
                            case 'l':
                                // Same direction, extend
                                if (motionEvent.getRawX() < rawStartX) {
                                    rawStartX = motionEvent.getRawX();
                                }
                                break;
                            case 'r':
                                // Same direction, extend
                                if (motionEvent.getRawX() > rawStartX) {
                                    rawStartX = motionEvent.getRawX();
                                }
                                break;
                        }
                    }
                }
            }
        }

        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = motionEvent.getX();
            upY = motionEvent.getY();
            if (!cancelled && listener != null && listener.get() != null) {
                String gesture = "";
                if (!cancelled) {
                    if (secondPointerDown) {
                        // Pinch in / out
                        secondPointerDown = false;
                        // A finger span shrinking by more than twice the threshold is a pinch in;
                        // growing by that much is a pinch out. Example: threshold 20, span 300 at
                        // down and 250 at up, and 250 < 260 gives "pi".
                        if (distance(secondUpX, secondUpY, upX, upY) < distance(secondDownX, secondDownY, downX, downY) - 2 * swipeThreshold) {
                            gesture = "pi";
                        } else if (distance(secondUpX, secondUpY, upX, upY) > distance(secondDownX, secondDownY, downX, downY) + 2 * swipeThreshold) {
                            gesture = "po";
                        } else {
                            // Otherwise both fingers must move vertically past the threshold in
                            // the same direction to give dd or uu; mixed or small moves leave the
                            // gesture empty, so nothing is posted.
                            int firstFingerUpDown = 0;
                            int secondFingerUpDown = 0;
                            // Vertical direction of each finger
                            if (upY - downY > swipeThreshold) {
                                firstFingerUpDown = Gravity.BOTTOM;
                            } else if (downY - upY > swipeThreshold) {
                                firstFingerUpDown = Gravity.TOP;
                            }
                            if (secondUpY - secondDownY > swipeThreshold) {
                                secondFingerUpDown = Gravity.BOTTOM;
                            } else if (secondDownY - secondUpY > swipeThreshold) {
                                secondFingerUpDown = Gravity.TOP;
                            }
                            if (firstFingerUpDown == Gravity.BOTTOM && secondFingerUpDown == Gravity.BOTTOM) {
                                gesture = "dd";
                            } else if (firstFingerUpDown == Gravity.TOP && secondFingerUpDown == Gravity.TOP) {
                                gesture = "uu";
                            }
                        }

                    } else {
                        // A single-finger result is the direction letters in order, such as "ru"
                        // for right then up.
                        gesture = gestureBuffer.toString();
                    }
                }
                if (!TextUtils.isEmpty(gesture)) {
                    // Deliver the gesture on the handler
                    TaskRunnable task = new TaskRunnable(this, gesture, (byte) 3);
                    handler.post(task);
                }
            }
            // Reset so that the next gesture's first letter is always appended.
            lastDirection = '0';
        }

        // Multi-tap: run the tap action once no further tap follows
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            // Release time opens the window in which the next ACTION_DOWN counts as another tap.
            lastTapTime = System.currentTimeMillis();
            // Any pending tapRunnable is removed first, so it runs once, a timeout after the last
            // release of a multi-tap.
            if (tapCount > 1) {
                handler.removeCallbacks(tapRunnable);
                handler.postDelayed(tapRunnable, doubleTapTimeout);
            }
        }
    }
}
