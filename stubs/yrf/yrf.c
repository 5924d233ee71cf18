/*
 * Stand-in for the native library libyrf that MyApplication loads; it can't be had. Built into
 * target/native/libyrf.so so that System.loadLibrary("yrf") succeeds. It does nothing.
 */
int yrf_stand_in(void) {
    return 0;
}
