/*
 * Immutable holder of a label, a minimum and maximum version, and a revision; dp becomes
 * minVersion and px becomes maxVersion, and the three-argument constructor fixes revision at -1.
 */
package app.core;

public final class VersionRange {
    public final String label;
    public final int maxVersion;
    public final int minVersion;
    public final int revision;

    public VersionRange(String label, int dp, int px) {
        this.label = (String)label;
        this.minVersion = dp;
        this.maxVersion = px;
        this.revision = -1;
    }

    public VersionRange(String label, int dp, int px, int revision) {
        this.label = (String)label;
        this.minVersion = dp;
        this.maxVersion = px;
        this.revision = revision;
    }
}
