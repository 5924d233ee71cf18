package unnamed;

/**
 * The restart scope endRestartGroup hands back; d is the block that recomposes the group.
 */
public class a32 {
    public qo0 d;
}
