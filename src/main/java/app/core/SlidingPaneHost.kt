package app.core

import android.view.View

/** Holds the panes of a sliding-pane screen while they are attached. */
class SlidingPaneHost(@JvmField var panes: SlidingPanes?)

/** The sliding-pane layout of a screen. */
class SlidingPanes(@JvmField val layout: View)
