/*
 * Suspends while the store applies the key predicate as its filter.
 */
package app.core

suspend fun SuspendFlowCollector(store: KeyFilterStore, predicate: (String) -> Boolean) { store.applyFilter(predicate) }
