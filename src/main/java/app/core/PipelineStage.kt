package app.core

/** A stage of a shadowsocks connect still pending; the provider only clears it. */
interface PipelineStage
