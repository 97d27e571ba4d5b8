package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltarex.component.keyphrase.KeyPhraseView

/**
 * Lays a key phrase out as a grid of word chips: as many columns as chips of the item template fit
 * the view's width (at least one).
 */
class KeyPhraseLayoutHelper(private val view: KeyPhraseView) {
    private val layoutManager = GridLayoutManager(view.context, 1)

    init {
        view.layoutManager = layoutManager
    }

    /** Sets the column count for the view's current width. */
    fun update() {
        val template = view.itemTemplate
        template.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val itemWidth = template.measuredWidth
        val width = view.width - view.paddingLeft - view.paddingRight
        layoutManager.spanCount = if (itemWidth > 0) maxOf(1, width / itemWidth) else 1
    }
}

/**
 * One-shot layout listener (kind 0: a key phrase view): once the view has its size, the layout
 * helper sets the columns, and the listener removes itself (the view adds it again on a
 * configuration change).
 */
class LayoutChangeListener(private val target: Any, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        when (kind) {
            else -> (target as KeyPhraseView).layoutHelper.update()
        }
    }
}

/** The words of a key phrase as plain, fixed rows. */
class PlainListAdapter : RecyclerTouchBase() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position] as String
    }
}

/**
 * The component views call this first in their init. Only its name is left in the tree (what it
 * did is not known), so it leaves the view as it is.
 */
fun View.fix() = Unit
