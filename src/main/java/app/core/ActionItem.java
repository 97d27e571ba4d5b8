package app.core;

/** One row of an ActionsBottomSheet: the view id its click carries, and its text. */
public final class ActionItem {
    public final int id;
    public final String text;

    public ActionItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
