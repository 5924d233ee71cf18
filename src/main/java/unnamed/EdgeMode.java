/*
 * Enumerates four edge choices: none, start, end or both.
 */
package unnamed;

public enum EdgeMode {
    NONE, START, END, BOTH
}
