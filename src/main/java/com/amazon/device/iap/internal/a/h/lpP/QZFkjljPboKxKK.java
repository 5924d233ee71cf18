/*
 * Holds another set of string literals as public, non-final static fields and nothing else, so any
 * class may read them and any assignment changes what all readers see.
 */
package com.amazon.device.iap.internal.a.h.lpP;

public class QZFkjljPboKxKK {
    public static String BtqZbbWDQJgIwR = ". LifecycleOwners must call register before they are STARTED.";
    public static String DNcaLN = "zu";
    public static String DUNiATmfeLbvv = "UNFINISHED";
    public static String DVpfb = "offerType";
    public static String DoevHoKCmpghcDZ = "backEvent";
    public static String HQAOFvEXDqRt = "WARNING: Use of deprecated method detected.";
    public static String HrJOInGD = "RESTRICTED_PROFILE";
    public static String IECgCndSWf = "marketplace";
    /**
     * Same two-space value as KfTHvdrfTSehCI.mASDu, but a separate field, so reassigning one
     * leaves the other as it was.
     */
    public static String KTUSzFnvNKt = "  ";
    public static String Kxq = "ConstraintSet";
    public static String LjkWYmcOuJhxKff = "GooglePlayServicesUtil";
    public static String Osxrdg = "sendGetLicenseRequest";
    /**
     * Bare format pattern: String.format(UMHIDvy, 42) yields "42", and a null argument yields
     * "null".
     */
    public static String UMHIDvy = "%s";
    public static String VlR = "onBackCancelled";
    public static String WRATCBQMmjpY = "";
    public static String WXWbEUkINK = "1.0";
    public static String XiZzop = "You must register a PurchasingListener before invoking this operation";
    public static String ZTLisLd = "NOT_SUPPORTED";
    public static String aUNk = "end should be < than charSequence length";
    /**
     * Space, colon, then three spaces, so "a" + bdxaNggOQozYk + "b" gives "a :   b".
     */
    public static String bdxaNggOQozYk = " :   ";
    public static String dOuTaMM = "Operation is not supported for read-only collection";
    public static String dxTYR = "xiang";
    public static String eUJKwqBFL = "Bounds{lower=";
    public static String ehaVNEPYvB = "com.amazon.testclient.iap.purchase";
    public static String fNeZWGqb = "item";
    public static String hUVA = ", ";
    public static String iBXmuvoWYKOL = " does not implement interface method onStopNestedScroll";
    public static String igklAvMHykxKP = "getHorizontallyScrolling";
    /**
     * Takes one argument through String.format: filling %s with "query" gives "Bundle returned
     * from query doesn't contain required fields.".
     */
    public static String jRF = "Bundle returned from %s doesn't contain required fields.";
    public static String kCTvDBP = "tertiary";
    public static String ktih = "Second arg is supported only for ON_ANY value";
    public static String qOCjdSM = "linkedTimestamp";
    public static String qYAsUaKOfYmp = "onBackPressedCallback";
    /**
     * Opens with a space so it reads as a sentence tail when appended after a class name.
     */
    public static String ufwvi = " must have default constructor in order to be automatically recreated";
    public static String wykpqMPNzKdnR = "totalInternalMemorySize";
    public static String xXqSVynaoWk = "Serializer";
    public static String xmriPGy = "ViewParent ";
    public static String ygfsuEhq = "enableAlternativeBilling";
}
