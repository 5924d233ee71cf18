/*
 * Holds a billing status, response code and debug message, and prints them with the response code
 * turned into a named constant through a lookup table.
 */
package unnamed;

public final class BillingResult {
  public int status;
  public String debugMessage;
  public int responseCode;

  public static qm builder() {
    qm instance = new qm(0);
    instance.b = 0;
    instance.c = "";
    return instance;
  }

  @Override
  public final String toString() {
    int responseCode = this.responseCode;
    int ignored = l93.a;
    z93 codes = y83.m;
    Integer boxedCode = responseCode;
    // A code that is missing from the table prints as RESPONSE_CODE_UNSPECIFIED rather than
    // failing.
    return "Response Code: " + (!codes.containsKey(boxedCode) ? y83.RESPONSE_CODE_UNSPECIFIED : (y83) codes.get(boxedCode)).toString() + ", Debug Message: " + debugMessage;
  }
}
