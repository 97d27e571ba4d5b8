package app.core;

/** The listener the QR viewfinder is given for framing-rect changes (set by QrCodeFragment). */
public interface FramingRectListener {
}
