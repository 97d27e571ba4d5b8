package app.core;

/** ToolbarProgressView.Companion (it has no members of its own). */
public final class ToolbarProgressViewCompanion {
}
