package app.core

/** What a connection check reads its configuration (checkDomainSize) from. */
class VpnConnectionChecker(val configProvider: VpnConfigurationManager)
