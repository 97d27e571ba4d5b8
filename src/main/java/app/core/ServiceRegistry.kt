package app.core

/** A registry object created fresh on each request. */
class ServiceRegistry
