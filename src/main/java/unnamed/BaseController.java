/*
 * Declares the abstract contract a controller must implement: binding content, creating and
 * updating nodes, handling requests, converting input, and attach, activate, deactivate and update
 * callbacks. It also supplies overridable defaults for the rest: empty hooks, not exclusive, not
 * persistent, not deferred, a 1000 ms timeout, null options and the default resolver.
 */
package unnamed;

import java.util.Set;

public abstract class BaseController {

    public abstract void bindContent(ControllerHost host, ComposableContent content);

    public abstract ElementNode createNode(ControllerHost host, Validatable validatable, ComposableContent content);

    public abstract ControllerDescriptor getDescriptor();

    public abstract void onAttach(ControllerHost host);

    public abstract HandledResult handle(HandleRequest request);

    public abstract ElementNode updateNode(ControllerHost host, Validatable validatable, ElementNode node);

    public abstract void onUpdate(UpdateEvent event);

    public abstract void onActivate(ControllerHost host);

    public abstract ConvertedValue convert(ConvertInput input);

    public abstract void onDeactivate(ControllerHost host);

    public void onReset() {
    }

    public boolean isEnabled() {
        // Reads the shared default flag on every call rather than caching it, so a change to the
        // flag shows up at once; the value is cast to Boolean and unboxed.
        return (Boolean) FeatureFlags.DEFAULT_ENABLED.get();
    }

    public boolean isExclusive() {
        return false;
    }

    public boolean isPersistent() {
        return false;
    }

    public long getTimeoutMillis() {
        // Default timeout is one second, returned in milliseconds.
        return 1000L;
    }

    public ControllerOptions getOptions() {
        // Null means the controller has no options, so callers must check for null.
        return null;
    }

    public Resolver getResolver() {
        return Resolvers.DEFAULT;
    }

    public boolean isDeferred() {
        return false;
    }

    /**
     * Adds no keys by default; subclasses put their own keys into the caller's set.
     */
    public void collectKeys(Set set) {
    }

    public void onBeforeCompose(ComposerRef composer) {
    }

    public void onDispose() {
    }

    public void onAfterCompose(ComposerRef composer) {
    }
}
