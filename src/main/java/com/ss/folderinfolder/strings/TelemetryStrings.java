/*
 * Stores string literals under descriptive field names in public, non-final static fields, with no
 * methods. Callers read a value by qualified name. Because the fields are not constants, a
 * reassignment from any class alters the text everywhere it is read afterwards. Several entries
 * are fragments, prefixes or separators that only form a message once concatenated with runtime
 * values.
 */
package com.ss.folderinfolder.strings;

public class TelemetryStrings {
    public static String nullResponseTypeMessage = "Invalid response type: null";
    public static String onPrimaryContainerKey = "on_primary_container";
    public static String deepCopyValidatorKey = "DEEP_COPY_VALIDATOR_KEY";
    public static String submitMetricErrorPrefix = "error calling submitMetric: ";
    public static String dependencyQuotePrefix = "Dependency \"";
    public static String fragmentsStateKey = "android:support:fragments";
    public static String dayViewDecoratorKey = "DAY_VIEW_DECORATOR_KEY";
    public static String fragmentManagerDestroyedMessage = "FragmentManager has been destroyed";
    public static String purchaseUpdatesParseErrorMessage = "Error parsing purchase updates output";
    public static String rttLabel = "RTT";
    public static String inefficientWriteStringName = "inefficientWriteStringNoTag";
    public static String labelLi = "li";
    public static String tooltipTextKey = "androidx.view.accessibility.AccessibilityNodeInfoCompat.TOOLTIP_TEXT_KEY";
    public static String waitedPrefix = "Waited ";
    public static String serviceVersionUpdateRequiredState = "SERVICE_VERSION_UPDATE_REQUIRED";
    /**
     * Three %d slots filled in order by String.format: arguments 10, 8, 4 give "Array range is
     * invalid. Buffer.length=10, offset=8, length=4". Passing fewer than three arguments makes
     * String.format throw MissingFormatArgumentException.
     */
    public static String arrayRangeInvalidMessage = "Array range is invalid. Buffer.length=%d, offset=%d, length=%d";
    public static String calendarIconArrayKey = "com.teslacoilsw.launcher.calendarIconArray";
    /**
     * Leading space lets it follow a prior value: "req" + uriPrefix + "a/b" gives "req uri=a/b".
     */
    public static String uriPrefix = " uri=";
    public static String doubleTypeName = "double";
    public static String windowAnimationScaleKey = "window_animation_scale";
    public static String logSourceNameKey = "logSourceName";
    public static String labelZze = "zze";
    public static String startXProperty = "startX";
    public static String failureResultClassName = "com.amazon.venezia.command.FailureResult";
    public static String resultNotWritableState = "RESULT_NOT_WRITABLE";
    public static String droppingResultMessage = "Dropping pending result for request ";
    /**
     * Open bracket plus one space, the left edge of a bracketed listing.
     */
    public static String openBracketPadding = "[ ";
    public static String deadClientState = "DEAD_CLIENT";
    /**
     * Ends with a colon and a space so a value can be appended right after it.
     */
    public static String scopedProviderRecursiveMessage = "Scoped provider was invoked recursively returning different results: ";
    public static String accessibilityKey = "accessibility";
    public static String labelMeng = "meng";
    public static String nonNullMessage = "ssiEventRequest is marked non-null but is null";
    public static String fragmentStrictModeTag = "FragmentStrictMode";
    public static String propertySetName = "PropertySet";
    public static String windowDecorViewKey = "window.decorView";
    public static String showAction = "SHOW";
    public static String logSourceKey = "logSource";
    public static String cctTransportBackendName = "CctTransportBackend";
    public static String themedIconKey = "themedIcon";
    public static String inAppMessageIntentAction = "IN_APP_MESSAGE_INTENT";
    public static String unknownUpdateOpMessage = "Unknown update op type for ";
    public static String labelHmdGlobal = "hmd global";
    public static String createAction = "CREATE";
    /**
     * Leading space and trailing #: appending 2 gives " base fragment #2".
     */
    public static String baseFragmentSuffix = " base fragment #";
    /**
     * "a" + arrowSeparator + "b" gives "a -> b".
     */
    public static String arrowSeparator = " -> ";
    /**
     * Starts with a comma and a space to continue a listing of fields after an earlier value.
     */
    public static String transportContextSuffix = ", transportContext=";
    public static String fillColorKey = "fillColor";
}
