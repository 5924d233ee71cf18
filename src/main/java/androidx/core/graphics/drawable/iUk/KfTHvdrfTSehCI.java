/*
 * Groups string literals as public static fields, with no methods and no links between fields, so
 * callers fetch a text by qualified name: KfTHvdrfTSehCI.xvWAarxQLKRK yields "sku". None of the
 * fields is final, so none is a compile-time constant. Every use reads the field at run time, and
 * an assignment made anywhere changes the value for every later reader. Values range from whole
 * messages and keys to fragments that only read correctly once joined to other text.
 */
package androidx.core.graphics.drawable.iUk;

public class KfTHvdrfTSehCI {
    public static String BSEpsjhHA = "notifyListenerSucceeded";
    public static String CDvYN = "fulfillmentStatus";
    public static String CMiosyimcXU = "hou";
    public static String CfWxlki = "ImageView";
    public static String EvvKqQBL = "ApplicationLifecycleObserver";
    public static String FBN = "gao";
    /**
     * Closes a parenthesis it never opens, so it only reads correctly when appended after text
     * that supplies the opening part.
     */
    public static String IrNhAvRAk = "delay)";
    public static String JChbjxdABKrXg = "scaleY";
    public static String JkmKLBBG = "linkToken.token";
    public static String JmRgyLLQut = "ALTERNATIVE_BILLING_ONLY_DIALOG_INTENT";
    public static String KYYHyfACQWU = "WTF";
    public static String McdXOpQJS = "com.amazon.venezia.command.SuccessResult";
    public static String NGcmRzUlrscj = "ssi_identityProviderName";
    public static String PBkiYrEeOqBQQ = "config_viewMaxRotaryEncoderFlingVelocity";
    public static String RhMgeHQnhO = "}";
    public static String RhRiVTBoQhxIe = "Null backendName";
    public static String UQWuSLVGpHGTMz = "LicensingListener Context: ";
    public static String UqeRrf = "IS_FIRST_PARTY_PURCHASE";
    /**
     * Prefix meant to be followed by a number: concatenating the id 3 gives "Invalid pointerId=3".
     */
    public static String WIWhfXBmev = "Invalid pointerId=";
    public static String XvOnPolW = "drawableLeft";
    public static String aHUFbwsVGnOztnA = "called getResId() on ";
    public static String aeegoJX = "preorderPresaleEndTimeMillis";
    public static String bDz = "responseType";
    public static String byimCvFcBiocRd = "Destination array was null.";
    public static String cqmSUTOXJKXj = "android.intent.action.DIAL";
    public static String crRPhYvk = "Null transportName";
    public static String eYRbvtQv = "No valid listener is set in BroadcastManager";
    public static String gxpQNXpSJi = "";
    public static String huejoiGdIP = "PromptManager finishing....";
    public static String iLPJGsgR = "Class<?> target";
    public static String kTffOoHkGg = "shao";
    public static String ltq = ": Task finished executing: ";
    /**
     * Two spaces; appending it twice produces a four-space indent.
     */
    public static String mASDu = "  ";
    public static String meZvTyjFvWcvc = "android:changeBounds:windowY";
    public static String oqlDvTrUmKJbzwB = "realme";
    public static String sAKyhjZoMSnAH = "TITLE_TEXT_RES_ID_KEY";
    public static String tQUnmOvA = "java.lang.Enum";
    public static String uRroWK = "guideline";
    public static String vNiXHGrfloA = "GoogleApiManager";
    /**
     * Begins with a space so it can follow a word directly, giving that word, one space, then the
     * rest of the message.
     */
    public static String wUNJZmLKlUWTF = " when Kiwi is dead, ignoring...";
    public static String xRUi = "All children of a RecyclerView using CarouselLayoutManager must use MaskableFrameLayout as their root ViewGroup.";
    public static String xcF = "RESOLUTION_ACTIVITY_NOT_FOUND";
    public static String xpFscSg = "subscriptionPeriod";
    public static String xvWAarxQLKRK = "sku";
}
