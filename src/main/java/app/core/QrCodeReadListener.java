package app.core;

/** The listener the QR reader view is given for decoded codes (set by QrCodeFragment). */
public interface QrCodeReadListener {
}
