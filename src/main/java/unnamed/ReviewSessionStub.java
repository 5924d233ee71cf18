/*
 * Message builder that adds nothing beyond passing its message to MessageBuilder.
 */
package unnamed;

/**
 * Review session stub.
 */
public final class ReviewSessionStub extends MessageBuilder {

    public ReviewSessionStub(LiteMessage message) {
        super(message);
    }
}
