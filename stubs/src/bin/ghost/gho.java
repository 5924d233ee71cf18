/*
 * Stand-in for outside code that can't be had: the app's static initialiser calls gho.z(true) after
 * loading the native library "yrf". This plain stand-in does nothing.
 */
package bin.ghost;

public final class gho {

    public static void z(boolean value) {
    }
}
