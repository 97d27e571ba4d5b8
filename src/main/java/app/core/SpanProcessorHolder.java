/*
 * Forwards spans to a sink that can be replaced; when the replaced sink is a BufferingSpanSink,
 * its pending spans are replayed into the new one.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class SpanProcessorHolder implements SpanSink {
    /**
     * Starts null, so process before the first setProcessor throws NullPointerException; volatile
     * makes each swap visible to other threads.
     */
    public volatile SpanSink processor;

    public final void setProcessor(SpanSink spanProcessor) {
        Intrinsics.checkNotNullParameter(spanProcessor, "processor");
        SpanSink previousProcessor = this.processor;
        // Installed before the replay, so spans that arrive meanwhile go straight to the new sink.
        this.processor = spanProcessor;
        BufferingSpanSink previousAggregator = previousProcessor instanceof BufferingSpanSink ? (BufferingSpanSink) previousProcessor : null;
        Collection spans = previousAggregator != null ? previousAggregator.pendingSpans() : null;
        if (spans == null) {
            spans = EmptyCollection.INSTANCE;
        }

        for (TraceSpan span : (Iterable<TraceSpan>) spans) {
            spanProcessor.process(span);
        }
    }

    @Override
    public final void process(TraceSpan context) {
        Intrinsics.checkNotNullParameter(context, "span");
        processor.process(context);
    }
}
