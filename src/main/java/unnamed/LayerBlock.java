package unnamed;

/**
 * SettingsActivity's name for a Function1 (mo0): results, picks and the list content.
 */
public interface LayerBlock extends mo0 {
}
