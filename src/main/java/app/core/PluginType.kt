package app.core

/** The stages ServiceHub (kind 15) keeps one Mediator for, run in this order by track. */
enum class PluginType { Before, Enrichment, Destination, Utility }
