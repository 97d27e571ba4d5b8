package app.core

/** The attribution data ServiceHub (kind 16) keeps. */
class AttributionStore
