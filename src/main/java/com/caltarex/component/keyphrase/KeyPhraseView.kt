/*
 * A RecyclerView for a list of strings that picks its adapter once, at construction, from the
 * keyPhraseMode style attribute: a plain adapter for the default mode and a reorderable one for
 * any other value. The list lives in the adapter and is read and written through the items
 * property. It also keeps a Chip inflated from the item layout as a template and a layout helper
 * built on this view. A layout-change listener is added at init and again after each configuration
 * change.
 */
package com.caltarex.component.keyphrase

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltarex.component.R
import com.google.android.material.chip.Chip
import app.core.FragmentActionCallback
import app.core.KeyPhraseLayoutHelper
import app.core.LayoutChangeListener
import app.core.PlainListAdapter
import app.core.RecyclerTouchBase
import app.core.ReorderableListAdapter
import app.core.ZeroArgFunction
import app.core.dpToPx
import app.core.fix

class KeyPhraseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  val itemTemplate: Chip = inflate(context, R.layout.list_item_key_phrase_word, null) as Chip
  val layoutHelper: KeyPhraseLayoutHelper
  val mode: Int

  private val adapter: RecyclerTouchBase

  /**
   * The setter compares lists by equality before writing, so assigning a list equal to the current
   * one, such as ["a", "b"] over ["a", "b"], skips the refresh.
   */
  var items: List<String>
    get() = adapter.items as List<String>
    set(words) {
      if (adapter.items != words) {
        adapter.items = words
        adapter.refresh()
      }
    }

  var onItemsOrderChanged: ZeroArgFunction? = null

  init {
    // This is built before the adapter so it can be handed to ReorderableListAdapter; the plain
    // adapter does not take it.
    val onItemsOrderChangedFunction = FragmentActionCallback(this, 9)
    fix()
    setOverScrollMode(View.OVER_SCROLL_NEVER)
    setMinimumHeight(136.dpToPx())

    val styleAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.KeyPhrase, 0, 0)
    try {
      mode = styleAttributes.getInt(R.styleable.KeyPhrase_keyPhraseMode, DEFAULT_MODE)
      // A missing attribute falls back to DEFAULT_MODE (0), so only an explicit non-zero value
      // gives the reorderable adapter.
      adapter = if (mode == DEFAULT_MODE) {
        PlainListAdapter()
      } else {
        ReorderableListAdapter(this, onItemsOrderChangedFunction)
      }
    } finally {
      // Recycling in finally returns the TypedArray even when reading it throws.
      styleAttributes.recycle()
    }

    setAdapter(adapter)
    layoutHelper = KeyPhraseLayoutHelper(this)
    addOnLayoutChangeListener(LayoutChangeListener(this, 0))

    setNestedScrollingEnabled(false)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // This adds a new listener after every configuration change, in addition to the one added in
    // init.
    addOnLayoutChangeListener(LayoutChangeListener(this, 0))
  }

  companion object {
    const val DEFAULT_MODE: Int = 0
  }
}
