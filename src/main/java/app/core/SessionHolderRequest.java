/*
 * Base request whose record data is a single Session, which is parsed from wire input, written
 * back to wire output and rendered as text.
 */
package app.core;

public abstract class SessionHolderRequest extends BaseRequest {
    private static final long serialVersionUID = -18595042501413L;
    public Session session;

    @Override // app.core.BaseRequest
    public final void rdataFromWire(DnsInput in) throws WireParseException {
        this.session = new Session(in);
    }

    @Override // app.core.BaseRequest
    public final String rdataToString() {
        // Throws NullPointerException if called before rdataFromWire or some other assignment has
        // set session.
        return this.session.toText(false);
    }

    @Override // app.core.BaseRequest
    public void rdataToWire(DnsOutput out, Compression compression, boolean canonical) {
        this.session.writeTo(out, null, canonical);
    }
}
