package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector (kotlinx FlowCollector) under the name its implementers use. */
public interface Function2Callback extends FlowCollector<Object> {
}
