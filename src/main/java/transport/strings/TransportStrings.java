/*
 * Collects string literals as public static fields that are not final, so reads happen at run time
 * and any assignment is visible to every reader; there is no logic here.
 */
package transport.strings;

public class TransportStrings {
    public static String destKey = "dest";
    public static String labelJian = "jian";
    public static String detachAction = "DETACH";
    /**
     * One %s slot: String.format(unregisteredBackendMessage, "x") gives "Transport backend 'x' is
     * not registered".
     */
    public static String unregisteredBackendMessage = "Transport backend '%s' is not registered";
    /**
     * Leading space makes it a tail for a name: "value" + mustNotBeNullSuffix gives "value must
     * not be null".
     */
    public static String mustNotBeNullSuffix = " must not be null";
    public static String purchaseJsonPrefix = "Purchase. Json: ";
    public static String colonSeparator = ": ";
    public static String manufacturerKey = "manufacturer";
    public static String labelD = "d";
    public static String peekByteName = "peekByte";
    public static String invalidLicensingKeysState = "ERROR_INVALID_LICENSING_KEYS";
    public static String dynamicIconsPackageName = "com.google.android.calendar.dynamic_icons";
    public static String pointsTooFarMessage = "Points are too far apart ";
    public static String itemIdListKey = "ITEM_ID_LIST";
    /**
     * Same text as DoPtfi.oFKUZCDGrYxo, but a separate field.
     */
    public static String closeParenSuffix = ")";
    public static String resultCallbackClassName = "com.amazon.venezia.command.ResultCallback";
    public static String labelChu = "chu";
    public static String duplicateRequestState = "DUPLICATE_REQUEST";
    public static String choiceClassName = "com.amazon.venezia.command.Choice";
    public static String fragmentManagerTag = "FragmentManager";
    public static String returnsValueIgnoredSuffix = " returns a value, ignoring...";
    public static String keylineIndexPrefix = "Keyline index ";
    public static String objectReadErrorMessage = "Could not read object from string: ";
    public static String windowFlagsKey = "window_flags";
    /**
     * Four spaces, closing brace, comma and newline: seven characters ending a line of indented
     * block text.
     */
    public static String jsonBlockClose = "    },\n";
    public static String nothingValue = "nothing";
    public static String contentSelectionHeadKey = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
    /**
     * Begins with a comma and a space so it chains after an earlier field in a longer description.
     */
    public static String previousLayoutCountSeparator = ", mPreviousLayoutItemCount=";
    public static String exitAnimPrefix = " exitAnim=#";
    public static String skuSerializedDocIdListKey = "SKU_SERIALIZED_DOCID_LIST";
    public static String maxAllowedDelaySeparator = ", maxAllowedDelay=";
    public static String labelZhao = "zhao";
    public static String launchAppKey = "__launch_app";
    public static String originalExternalTransactionIdKey = "originalExternalTransactionId";
    public static String forceThemedIconKey = "forceThemedIcon";
    /**
     * Same text as KfTHvdrfTSehCI.bDz; each field can be changed on its own.
     */
    public static String responseTypeKey = "responseType";
    public static String labelAo = "ao";
    public static String submitMetricsTaskName = "SubmitMetricsTask";
    public static String labelTe = "te";
}
