/*
 * An enable flag plus back-gesture hooks whose defaults do nothing, so implementers override only
 * the ones they need.
 */
package unnamed;

public interface ListenerCallbacks {

  public boolean isEnabled();

  public void setEnabled(boolean enabled);

  public default void onBackStarted(BackCallbackOwner owner) {
  }

  public default void onBackProgressed(BackProgress progress) {
  }

  public default void onBackCancelled(BackCallbackOwner owner) {
  }

}
