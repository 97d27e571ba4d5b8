package app.core

/** A service object created fresh on each request. */
class ServiceInstance {
    companion object {
        @JvmStatic
        fun createDefault(): ServiceInstance = ServiceInstance()
    }
}
