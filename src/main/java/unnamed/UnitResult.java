package unnamed;

/**
 * The unit value SettingsToggleListener returns (Kotlin's Unit as it names it; TaskFunction hands
 * Kotlin callers Unit itself).
 */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
