/*
 * Builder for a review request message: each setter calls copyOnWrite, then stores the built
 * launch flow or request into the instance cast to ReviewRequestMessage.
 */
package unnamed;

public final class ReviewRequestHandler
extends MessageBuilder {
    public ReviewRequestHandler(LiteMessage message) {
        super(message);
    }

    public final void onLaunchFlow(LaunchFlowBuilder builder) {
        this.copyOnWrite();
        ReviewRequestMessage.setLaunchFlow((ReviewRequestMessage) this.instance, (LaunchFlow) builder.build());
    }

    public final void onRequestReview(ReviewRequestBuilder builder) {
        this.copyOnWrite();
        ReviewRequestMessage.setRequest((ReviewRequestMessage) this.instance, (ReviewRequest) builder.build());
    }
}
