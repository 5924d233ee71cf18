/*
 * Registers a fixed list of autofill hint strings through DensityUtils.hint when the class is
 * initialized. Only three results are kept, in public constants for password, email address and
 * phone number; the results of the other calls are discarded.
 */
package unnamed;

public final class AutofillHints {

    /**
     * Shared instance; the class holds no instance state, so all of its useful values are the
     * static constants.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final HintType PASSWORD;
    public static final HintType EMAIL_ADDRESS;
    public static final HintType PHONE_NUMBER;

    static {
        // Java runs this block once, in this order, on the class's first active use; the three
        // constants are assigned before any other code can read them.
        DensityUtils.hint("username");
        PASSWORD = DensityUtils.hint("password");
        EMAIL_ADDRESS = DensityUtils.hint("emailAddress");
        DensityUtils.hint("newUsername");
        DensityUtils.hint("newPassword");
        DensityUtils.hint("postalAddress");
        DensityUtils.hint("postalCode");
        DensityUtils.hint("creditCardNumber");
        DensityUtils.hint("creditCardSecurityCode");
        DensityUtils.hint("creditCardExpirationDate");
        DensityUtils.hint("creditCardExpirationMonth");
        DensityUtils.hint("creditCardExpirationYear");
        DensityUtils.hint("creditCardExpirationDay");
        DensityUtils.hint("addressCountry");
        DensityUtils.hint("addressRegion");
        DensityUtils.hint("addressLocality");
        DensityUtils.hint("streetAddress");
        DensityUtils.hint("extendedAddress");
        DensityUtils.hint("extendedPostalCode");
        DensityUtils.hint("personName");
        DensityUtils.hint("personGivenName");
        DensityUtils.hint("personFamilyName");
        DensityUtils.hint("personMiddleName");
        DensityUtils.hint("personMiddleInitial");
        DensityUtils.hint("personNamePrefix");
        DensityUtils.hint("personNameSuffix");
        // Phone number is the third and last result kept; the remaining calls below only register
        // their hints.
        PHONE_NUMBER = DensityUtils.hint("phoneNumber");
        DensityUtils.hint("phoneNumberDevice");
        DensityUtils.hint("phoneCountryCode");
        DensityUtils.hint("phoneNational");
        DensityUtils.hint("gender");
        DensityUtils.hint("birthDateFull");
        DensityUtils.hint("birthDateDay");
        DensityUtils.hint("birthDateMonth");
        DensityUtils.hint("birthDateYear");
        DensityUtils.hint("smsOTPCode");
    }
}
