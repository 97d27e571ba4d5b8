package app.core;

/**
 * Companion of VpnConfigRepository; its qualifier is the static VpnConfigRepository.logTag.
 */
public final class VpnConfigRepositoryCompanion {
}
