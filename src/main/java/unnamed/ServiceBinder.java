/*
 * Runs review-service requests on one shared background thread and tracks the requests still open
 * under a lock. notifyConnected runs on that thread: it binds on first use and then runs the
 * request. A failed bind drops the request's source from pending, zeroes the connect count and
 * fails the task. release runs when an answer arrives and clears the service reference once the
 * count runs out.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.android.vending.review.PlayReviewService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The connection to the review service. Requests run on its own handler thread; the service is
 * bound for the first request and let go when the last open request has its answer.
 */
public final class ServiceBinder {
    // One handler thread per service name, shared by every binder.
    public static final HashMap handlers = new HashMap();
    /**
     * Guards pending, and the check-and-decrement in release, so a bind failure and a release
     * cannot interleave.
     */
    public final Object lock = new Object();
    // Sources of the requests still waiting for an answer.
    public final HashSet pending = new HashSet();
    /**
     * Counts the open requests that need the connection; release keeps the service while the count
     * stays above zero after its decrement.
     */
    public final AtomicInteger connectCount = new AtomicInteger();
    public final PlayLogger logger;
    public final Context context;
    public PlayReviewService service;

    public ServiceBinder(Context context, PlayLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public final Handler getHandler() {
        synchronized (handlers) {
            // The name serves as both the map key and the thread name, so every binder in the
            // process shares the first thread started here.
            Handler handler = (Handler) handlers.get("ReviewService");
            if (handler == null) {
                HandlerThread thread = new HandlerThread("ReviewService", 10);
                thread.start();
                handler = new Handler(thread.getLooper());
                handlers.put("ReviewService", handler);
            }
            return handler;
        }
    }

    // Runs on the handler: binds when not bound yet, then sends the request.
    public static void notifyConnected(ServiceBinder binder, ReviewRequest request) {
        if (binder.service == null) {
            binder.logger.d("Initiate binding to the service.");
            binder.service = PlayReviewService.bind(binder.context);
            if (binder.service == null) {
                binder.logger.info("Failed to bind to the service.");
                synchronized (binder.lock) {
                    binder.pending.remove(request.source);
                    binder.connectCount.set(0);
                }
                request.source.setException(new RuntimeException("Failed to bind to the service."));
                return;
            }
        }
        request.run();
    }

    public final void removePending(TaskSource source) {
        synchronized (this.lock) {
            this.pending.remove(source);
        }
    }

    // A request has its answer: unbind when no other request is open.
    public final void release(TaskSource source) {
        synchronized (this.lock) {
            this.pending.remove(source);
            // Worked: count 2 drops to 1 and the connection stays; count 1 drops to 0 and falls
            // through to clear the service; count 0 skips the decrement, so the count never goes
            // negative.
            if (this.connectCount.get() > 0 && this.connectCount.decrementAndGet() > 0) {
                this.logger.d("Leaving the connection open for other ongoing calls.");
                return;
            }
            if (this.service != null) {
                this.logger.d("Unbind from service.");
                this.service = null;
            }
        }
    }
}
