/*
 * Holds message texts, keys, action names and class names in one shared object that other code
 * reads whenever it needs that text. Each @JvmField var compiles to a public static field, so Java
 * code reads it directly without a getter. Every field is a var, so any caller can reassign it,
 * and every later reader then sees the new text. Nothing here guards or restores the first values.
 * The object is created on first access, so no setup order is needed.
 */
package app.messages

object MessageConstants {
    /**
     * These values are set once when the object loads, and a later assignment replaces them for
     * the whole process.
     */
    @JvmField var savedStateRegistryKey = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    @JvmField var chipBackgroundWarning = "Do not set the background drawable; Chip manages its own background drawable."
    @JvmField var invalidTargetPositionMessage = "Invalid target position"
    @JvmField var hotMethodsBitmapMessage = "HOT methods are not stored in the bitmap"
    @JvmField var signInCoordinatorName = "SignInCoordinator"
    @JvmField var missingPropertiesMessage = "Missing required properties:"

    @JvmField var savedStateRestarterClassName = "androidx.savedstate.Restarter"
    @JvmField var sendNotifyFulfillmentAction = "sendNotifyFulfillment"

    @JvmField var deviceBoardName = "deviceBoard"

    @JvmField var utf8CharsetName = "UTF-8"

    /**
     * This fragment and the separators below carry their own spaces and punctuation, so callers
     * can join them to other strings without adding spacing.
     */
    @JvmField var bodyTextSeparator = "] [Body Text: #"

    @JvmField var doubleQuoteLiteral = "\""

    @JvmField var saveInstanceStateErrorMessage = "Can not perform this action after onSaveInstanceState"

    @JvmField var elementName = "element"

    @JvmField var valueSeparator = ", value: "

    @JvmField var materialButtonChildMessage = "Child views must be of type MaterialButton."

    @JvmField var viewCompatName = "ViewCompat"

    @JvmField var parcelPosPrefix = " Parcel: pos="

    @JvmField var registerWhileStateMessage = " is attempting to register while current state is "

    @JvmField var alreadyAttachedMessage = "Already attached to lifecycleOwner"
    /**
     * Holds the same text as closeBracketLiteral, but the two are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    @JvmField var closeBrace = "}"

    @JvmField var pendingPurchasesMessage = "Pending purchases for one-time products must be supported."

    @JvmField var nullValuesMessage = "Null values"

    /**
     * Matches the Android Context.INPUT_METHOD_SERVICE name, so it works as a getSystemService
     * lookup key.
     */
    @JvmField var inputMethodService = "input_method"
    /**
     * Ends with an opening double quote and has no closing one, and doubleQuoteLiteral holds a
     * single quote character that can close it.
     */
    @JvmField var duplicatedKeyMessage = "Found duplicated key: \""

    @JvmField var setPrimaryNavAction = "SET_PRIMARY_NAV"

    @JvmField var actualPrefix = " actual="

    @JvmField var productionEnvironment = "PRODUCTION"

    @JvmField var ratioName = "ratio"

    @JvmField var simplePoolCastMessage = "null cannot be cast to non-null type T of androidx.core.util.Pools.SimplePool"
    @JvmField var hasMenuPrefix = " mHasMenu="

    @JvmField var loginFailureEvent = "LOGIN_FAILURE"
    @JvmField var invalidPayloadCode = "INVALID_PAYLOAD"

    @JvmField var noLayoutManagerMessage = "RecyclerView has no LayoutManager"

    @JvmField var baselineProfilePath = "dexopt/baseline.profm"

    @JvmField var negativeButtonDescriptionKey = "NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY"

    @JvmField var serviceBoundMessage = "service bound, returning!!"

    @JvmField var changeScrapTag = "[changeScrap]"

    @JvmField var activityInfoErrorMessage = "Exception while getting ActivityInfo"

    @JvmField var appstoreRequiredMessage = "Amazon Appstore required"

    @JvmField var purchaseFulfilledAction = "com.amazon.testclient.iap.purchaseFulfilled"

    @JvmField var objectWrapperClassName = "com.google.android.gms.dynamic.IObjectWrapper"

    @JvmField var douTag = "dou"

    @JvmField var signatureName = "signature"

    @JvmField var newlineLiteral = "\n"

    @JvmField var floatType = "float"
    @JvmField var observerApiWarning = "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor."

    @JvmField var codeName = "code"

    @JvmField var closeBracketLiteral = "}"
    @JvmField var onResumeEvent = "ON_RESUME"
    @JvmField var nestedScrollViewName = "NestedScrollView"
}
