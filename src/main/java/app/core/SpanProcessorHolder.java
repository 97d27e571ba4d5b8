package app.core;

import java.util.Collection;

public final class SpanProcessorHolder implements SpanSink {
    public volatile SpanSink processor;

    public final void setProcessor(SpanSink spanProcessor) {
        RuntimeChecks.checkParameter(spanProcessor, "processor");
        SpanSink previousProcessor = this.processor;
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
        RuntimeChecks.checkParameter(context, "span");
        processor.process(context);
    }
}
