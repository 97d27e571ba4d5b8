/*
 * A value type for a backup code, equal to another only when both codes match.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VerifiedBackupCode implements BackupCode {
    public final String backupCode;

    public VerifiedBackupCode(String backupCode) {
        this.backupCode = backupCode;
    }

    @Override
    public final String toString() {
        return "Verified(backupCode=" + backupCode + ")";
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if backupCode is null, while equals accepts null codes
        // through Intrinsics.areEqual.
        return backupCode.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerifiedBackupCode)) return false;
        VerifiedBackupCode other = (VerifiedBackupCode) obj;
        return Intrinsics.areEqual(backupCode, other.backupCode);
    }
}
