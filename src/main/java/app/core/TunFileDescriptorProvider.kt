package app.core

/** The service starter the connect hands the shadowsocks provider, with the manager's history buffer. */
class TunFileDescriptorProvider(val historyBuffer: HistoryBuffer) : VpnServiceStarter
