/*
 * Keeps a second set of fixed strings in one object, such as tags, keys, action and class names,
 * message parts and a key header. @JvmField exposes them to Java as public static mutable fields.
 * Callers read them directly, and because each is a var, a reassignment anywhere changes the text
 * for every later reader. The fields are independent of each other and all load together on first
 * access to the object.
 */
package app.text

object TextConstants {
    @JvmField var backupsName = "backups"
    @JvmField var receiptVerifyFailureMessage = "fail to verify receipt, requestId:"
    @JvmField var iconPackName = "iconPack"
    @JvmField var invalidContextMessage = "Please provide a valid Context."
    @JvmField var startAction = "START"
    @JvmField var kuaiTag = "kuai"
    @JvmField var prorationModeKey = "prorationMode"
    /**
     * Opens with a closing parenthesis, so it completes a message whose earlier part left a
     * parenthesis open.
     */
    @JvmField var notFontMessageSuffix = ") is not a Font: "
    @JvmField var qingTag = "qing"
    @JvmField var textSizePrefix = "textSize="
    @JvmField var commandServiceClassName = "com.amazon.venezia.command.CommandService"
    /**
     * A single character with no spacing, unlike commaSeparator, which also carries a trailing
     * space.
     */
    @JvmField var colonSeparator = ":"
    @JvmField var keyRequiredMessage = "Key cannot be null"
    @JvmField var textPrimaryInverseColor = "text_primary_inverse"
    @JvmField var andSeparator = " and "
    @JvmField var jiangTag = "jiang"
    @JvmField var keyName = "key"

    @JvmField var noValidLicenseError = "CLA_NO_VALID_LICENSE"
    @JvmField var scrambledText = "hts/frbslgigp.ogepscmv/ieo/eaybtho"
    @JvmField var kuaTag = "kua"

    @JvmField var getPrefix = "get"

    @JvmField var nullLiteral = "null"

    @JvmField var uint32ListPackedType = "UINT32_LIST_PACKED"

    @JvmField var setClassName = "java.util.Set"

    @JvmField var encodedValue = "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA"

    @JvmField var shapeAppearanceBackgroundError = "Attempted to get ShapeAppearanceModel from a MaterialButton which has an overwritten background."

    @JvmField var backStackIdAttr = "android:backStackId"
    @JvmField var letterG = "g"
    @JvmField var quitLabel = "Quit"

    @JvmField var playStorePackage = "com.android.vending"

    @JvmField var bytesType = "BYTES"

    @JvmField var viewName = "view"
    @JvmField var contextName = "context"

    @JvmField var purchaseUpdatesAction = "com.amazon.testclient.iap.purchaseUpdates"
    @JvmField var layoutInflaterDialogMessage = "getting layout inflater for DialogFragment "

    @JvmField var noPackageFoundMessage = "No previously determined package found, checking for suitable package."
    @JvmField var firstValue = "FIRST"

    /**
     * Only the opening line of a PEM public key block, without the base64 body or the matching END
     * line.
     */
    @JvmField var publicKeyPemHeader = "-----BEGIN PUBLIC KEY-----"

    @JvmField var sharedElementLastInViewsBanner = ">>>>> SharedElementLastInViews <<<<<"
    @JvmField var priorityPrefix = ", priority="

    /**
     * Starts with a space and ends with a period, so it follows a value's description and closes
     * the sentence.
     */
    @JvmField var byteArrayIoExceptionMessage = " to a byte array threw an IOException (should never happen)."
    @JvmField var commitAlreadyCalledMessage = "commit already called"

    @JvmField var nullKeyCheckText = "key == null"

    @JvmField var nullCastKotlinArrayMessage = "null cannot be cast to non-null type kotlin.Array<kotlin.Any?>"
    @JvmField var versionedParcelAccessError = "VersionedParcel encountered IllegalAccessException"
    @JvmField var inlineValue = "inline"

    @JvmField var adapterSeparator = ", adapter:"
    @JvmField var commaSeparator = ", "
    @JvmField var contextManagerImplV2Name = "ContextManagerImplV2"
}
