package app.core;

/** What a view-binding holder such as FormViews is. */
public interface LayoutBinding {
}
