package app.core

/** The plugins of one stage; ServiceHub locks the list while it runs or adds them. */
class Mediator(@JvmField val plugins: ArrayList<Plugin>)
