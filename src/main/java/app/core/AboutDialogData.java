package app.core;

/**
 * What an AboutDialogView shows: image, title, optional caption, message and button text.
 */
public final class AboutDialogData {
    public final int drawableRes;
    public final String title;
    public final String caption;
    public final String message;
    public final String button;

    public AboutDialogData(int drawableRes, String title, String caption, String message, String button) {
        this.drawableRes = drawableRes;
        this.title = title;
        this.caption = caption;
        this.message = message;
        this.button = button;
    }
}
