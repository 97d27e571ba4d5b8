package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A value source a settings row observes: hands the values of a LiveData to plain function
 * observers for the lifetime of an owner.
 */
open class NodeContext(private val liveData: LiveData<Any?>) {
    private val observers = HashMap<(Any?) -> Unit, Observer<Any?>>()

    fun observe(owner: LifecycleHost, observer: (Any?) -> Unit) {
        val wrapper = Observer<Any?> { observer(it) }
        observers[observer] = wrapper
        liveData.observe(owner, wrapper)
    }

    fun removeObserver(observer: (Any?) -> Unit) {
        observers.remove(observer)?.let { liveData.removeObserver(it) }
    }
}
