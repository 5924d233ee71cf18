/*
 * Keeps string literals in public static fields that are not final, so each read happens at run
 * time and a write from any class is seen by all later readers; the class has no methods.
 */
package com.google.android.material.internal.AUR;

public class DoPtfi {
    public static String BfCKvxZ = "purchase_fulfilled";
    public static String CVqZVcczJ = ", tag ";
    /**
     * Holds the same text as XcUrdzbw; the two are distinct fields, so changing one does not
     * change the other.
     */
    public static String CaHhJSmzKlZ = "context";
    public static String DxWaQfIWvSCi = "preorderDetails";
    public static String Eaa = "kotlin.Unit";
    public static String HTGKCWNRNWolE = "ssi_links";
    public static String HulG = "purchaseUpdatesOutput";
    public static String IsMseuOCpKnptV = "cancelDate";
    public static String PhmWQgKNvOl = "threadAllocSize";
    public static String QCgDhyD = "shuan";
    public static String QLQPtPPKYWRbTC = "INT64_LIST";
    public static String QeUkDy = " since it's invalid ";
    public static String TTHGEjpGkFGuW = ", prompt: ";
    /**
     * Two leading spaces, then a prefix for a number: "  Op #" + 0 gives "  Op #0".
     */
    public static String UAOLHHGsEUhSQ = "  Op #";
    /**
     * The escape \\ stands for one backslash, so this is the two characters backslash and t, not a
     * tab character.
     */
    public static String XGxQag = "\\t";
    public static String XcUrdzbw = "context";
    public static String XjTUwl = "DismissPromptTask: ";
    public static String XpzDsFwBZY = "Dialog view must contain an EditText with id @android:id/edit";
    public static String YXhaSd = "ACTION_SCROLL_TO_POSITION";
    public static String YdbEoTEUvBHY = "Animation from operation ";
    public static String cHql = "reason";
    public static String cepmlRM = "right";
    public static String dntWYDWDRxCD = ">";
    public static String inuUy = "SupportMenuInflater";
    public static String kOZjN = "FolderInFolder";
    public static String ktgmEwnlEwptJ = "com.google.android.gms.common.telemetry.service.START";
    /**
     * Same message as QZFkjljPboKxKK.dOuTaMM, held in its own field.
     */
    public static String lYsDVcfCSg = "Operation is not supported for read-only collection";
    public static String mEmaNzKnYiJG = ", data=";
    public static String nWDamn = "--------------------------------------------------";
    public static String oFKUZCDGrYxo = ")";
    public static String oflv = "DETECT_WRONG_FRAGMENT_CONTAINER";
    public static String pbtuVdljDDM = "Class ";
    /**
     * A single newline character, length 1.
     */
    public static String ppdxkDzOO = "\n";
    public static String qBxqGT = "--list-dumpables";
    public static String qLjVTYyxb = "/";
    public static String qVvnGdIEJXMq = "ACTION_PAGE_DOWN";
    public static String sBNC = "FragmentManager";
    public static String vnRezTarFd = "common_google_play_services_invalid_account_title";
    public static String yYXHYlmEYLSsCtu = "zzd";
    public static String zzaKLcWXVxJjk = "com.google.android.gms.signin.internal.logSessionId";
}
