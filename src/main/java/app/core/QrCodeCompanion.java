package app.core;

/** The companion object of QrCodeFragment; callers only create it. */
public final class QrCodeCompanion {
}
