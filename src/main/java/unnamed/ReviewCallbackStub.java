/*
 * Binder stub registered under the in-app review service callback descriptor; it keeps the review
 * manager, a task source and a logger tagged OnRequestInstallCallback for later use.
 */
package unnamed;

/** Review callback stub. */
public final class ReviewCallbackStub extends BinderStub {
  public final ReviewManagerImpl reviewManager;
  public final TaggedLogger installCallback;
  public final ReviewTaskSource reviewCallback;

  public ReviewCallbackStub(
          ReviewManagerImpl reviewManager, ReviewTaskSource reviewCallback) {
    super();
    attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    this.installCallback =
        new TaggedLogger("OnRequestInstallCallback");
    this.reviewManager = reviewManager;
    this.reviewCallback = reviewCallback;
  }

}
