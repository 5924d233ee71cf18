/*
 * Value wrapper around a list of log requests whose equality, hash and text form all come from
 * that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BatchedLogRequestBase {
  public final ArrayList logRequests;

  public BatchedLogRequest(ArrayList logRequests) {
    this.logRequests = logRequests;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BatchedLogRequestBase) {
      ArrayList otherRequests = ((BatchedLogRequest) o).logRequests;
      return this.logRequests.equals(otherRequests);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The list hash is XORed with 1000003, so equal lists give equal hashes.
    return 1000003 ^ this.logRequests.hashCode();
  }

  @Override
  public final String toString() {
    return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
  }

}
