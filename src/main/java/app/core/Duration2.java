/*
 * Encodes a signed duration in one long and provides arithmetic, conversion, comparison and text
 * formatting over that encoding. Most operations are static methods on the raw long, and an
 * instance wraps one raw value for comparison, equality and toString. Small magnitudes are stored
 * as nanoseconds and larger ones as milliseconds, and checkValid rejects a millisecond value that
 * would fit the nanosecond range, so each duration has a single encoding. The extreme millisecond
 * values stand for positive and negative infinity, and the arithmetic checks for them first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Duration2 implements Comparable {
    public static final int ZERO_INT;
    private static final long ZERO;
    /**
     * Positive infinity is the millisecond encoding of 2^62 - 1, the top of the millisecond range,
     * and NEG_INFINITE mirrors it.
     */
    private static final long INFINITE;
    private static final long NEG_INFINITE;
    // Lowest bit selects the unit: 0 for nanoseconds, 1 for milliseconds; the rest holds the amount.
    public final long rawValue;

    static {
        ZERO_INT = 0;
        checkValid(0L);
        ZERO = 0L;
        INFINITE = DurationFactory.ofMillis(4611686018427387903L);
        NEG_INFINITE = DurationFactory.ofMillis(-4611686018427387903L);
    }

    public static final long getZero() {
        return ZERO;
    }

    // Falls back to millisecond precision when the sum leaves the nanosecond range.
    public static final long plusNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = millis + nanosAsMillis;
        // The millisecond bounds are the nanosecond limits in checkValid divided by 1,000,000.
        // Example: millis 5 and nanos 2,500,000 give nanosAsMillis 2 and totalMillis 7, stored as
        // 7,000,000 + 500,000 = 7,500,000 ns; outside the bounds the total is clamped to the
        // millisecond range and the sub-millisecond remainder is dropped.
        return -4611686018426L <= totalMillis && totalMillis < 4611686018427L
                ? DurationFactory.ofNanos(totalMillis * nanosPerMilli + (nanos - nanosAsMillis * nanosPerMilli))
                : DurationFactory.ofMillis(RangeUtils.clamp(totalMillis, -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Writes whole, then the fraction padded to fractionDigits with trailing zeros trimmed, then
     * unit; with isoZeroes or at least three kept digits, the kept length is rounded up to a
     * multiple of three. Example: whole 1, fraction 500,000,000 in nine digits trims to 5, giving
     * 1.5s; fraction 123,400,000 trims to 1234, whose length 4 rounds up to 6, giving 1.123400s.
     */
    public static final void appendFraction(StringBuilder sb, int whole, int fraction, int fractionDigits, String unit, boolean isoZeroes) {
        sb.append(whole);
        if (fraction != 0) {
            sb.append('.');
            String padded = StringSplitter.padLeft(fractionDigits, String.valueOf(fraction));
            int lastNonZero = padded.length() - 1;
            while (true) {
                if (-1 >= lastNonZero) {
                    lastNonZero = -1;
                    break;
                } else if (padded.charAt(lastNonZero) != '0') {
                    break;
                } else {
                    lastNonZero += -1;
                }
            }
            int nonZeroLength = lastNonZero + 1;
            int end = nonZeroLength;
            if (isoZeroes || nonZeroLength >= 3) {
                end = ((nonZeroLength + 2) / 3) * 3;
            }
            sb.append(padded, 0, end);
        }
        sb.append(unit);
    }

    /**
     * Checks the encoding only while DurationAssertions reports assertions enabled; otherwise any
     * raw value passes.
     */
    public static void checkValid(long value) {
        if (DurationAssertions.isEnabled()) {
            if (((int) value & 1) == 0) {
                long nanos = value >> 1;
                if (-4611686018426999999L > nanos || nanos >= 4611686018427000000L) {
                    throw new AssertionError(nanos + " ns is out of nanoseconds range");
                }
            } else {
                long millis = value >> 1;
                if (-4611686018427387903L > millis || millis >= 4611686018427387904L) {
                    throw new AssertionError(millis + " ms is out of milliseconds range");
                }
                // A millisecond amount that fits the nanosecond range must be stored as
                // nanoseconds, which is what keeps each duration to one raw value.
                if (-4611686018426L <= millis && millis < 4611686018427L) {
                    throw new AssertionError(millis + " ms is denormalized");
                }
            }
        }
    }

    /**
     * A finite millisecond value returns its amount directly; nanoseconds and the infinities go
     * through convertTo, which maps the infinities to Long.MAX_VALUE and Long.MIN_VALUE.
     */
    public static final long toLongMillis(long value) {
        if ((((int) value & 1) == 1) && !isInfinite(value)) {
            return value >> 1;
        }
        return convertTo(value, DurationUnitType.MILLISECONDS);
    }

    /**
     * Gives the sub-second part in nanoseconds, and 0 for the infinities. Example: 1,500 ms gives
     * 500 * 1,000,000 = 500,000,000. A negative amount gives a negative part, since Java's % keeps
     * the dividend's sign.
     */
    public static final int getNanosPart(long value) {
        return isInfinite(value) ? 0 : (int) ((((int) value & 1) == 1) ? (value >> 1) % 1000 * 1000000 : (value >> 1) % 1000000000);
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    /**
     * Opposite infinities throw, and otherwise an infinite operand wins. Equal units add their
     * amounts, which cannot overflow since each lies within plus or minus 2^62, and a nanosecond
     * sum past its range becomes milliseconds. Mixed units go through plusNanos with the
     * millisecond amount first.
     */
    public static final long addDurations(long value, long other) {
        if (isInfinite(value)) {
            if (isInfinite(other) && (other ^ value) < 0) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            return value;
        }
        if (isInfinite(other)) {
            return other;
        }
        if (((int) value & 1) == (((int) other & 1))) {
            long sum = (value >> 1) + (other >> 1);
            if (((int) value & 1) == 0) {
                if (!(-4611686018426999999L > sum || sum >= 4611686018427000000L)) {
                    return DurationFactory.ofNanos(sum);
                }
                return DurationFactory.ofMillis(sum / 1000000);
            }
            return DurationFactory.ofMillisNormalized(sum);
        } else if ((((int) value & 1) != 0)) {
            return plusNanos(value >> 1, other >> 1);
        } else {
            return plusNanos(other >> 1, value >> 1);
        }
    }

    public static final long convertTo(long value, DurationUnitType unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long amount = value >> 1;
        DurationUnitType sourceUnit = (((int) value & 1) == 0) ? DurationUnitType.NANOSECONDS : DurationUnitType.MILLISECONDS;
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        return unit.timeUnit.convert(amount, sourceUnit.timeUnit);
    }

    /**
     * Works on raw values: the XOR is non-negative when both share a sign, and its low bit is set
     * when the units differ. Otherwise comparing raw longs matches comparing durations, because
     * shifting keeps order within a unit and the sign bit settles mixed signs.
     */
    @Override
    public final int compareTo(Object other) {
        long otherValue = ((Duration2) other).rawValue;
        long thisValue = this.rawValue;
        long diff = thisValue ^ otherValue;
        if (diff >= 0 && ((int) diff & 1) != 0) {
            // Same sign but different units: the millisecond value has the larger magnitude.
            int result = ((int) thisValue & 1) - ((int) otherValue & 1);
            return thisValue < 0 ? -result : result;
        }
        if (thisValue < otherValue) {
            return -1;
        }
        return thisValue == otherValue ? 0 : 1;
    }

    /**
     * Raw equality matches duration equality because each valid duration has one encoding.
     */
    @Override
    public final boolean equals(Object o) {
        return (o instanceof Duration2) && this.rawValue == ((Duration2) o).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    /**
     * Formats like 1d 2h 3m 4.5s, leaving out zero units at the ends but keeping zero units
     * between shown ones. More than one component of a negative value is wrapped in parentheses
     * after the minus, as in -(1h 30m).
     */
    @Override
    public final String toString() {
        long value = this.rawValue;
        if (value == 0L) {
            return "0s";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean isNegative = value < 0L;
        StringBuilder sb = new StringBuilder();
        if (isNegative) {
            sb.append('-');
        }
        if (value < 0L) {
            // Negates the amount but keeps the unit bit. Example: -3 ms is raw -5; -5 >> 1 is -3,
            // negated and shifted gives 6, and adding the unit bit gives 7, which is 3 ms.
            value = ((int) value & 1) + (-(value >> 1) << 1);
            checkValid(value);
        }
        long days = convertTo(value, DurationUnitType.DAYS);
        int hours = isInfinite(value) ? 0 : (int) (convertTo(value, DurationUnitType.HOURS) % 24);
        int minutes = isInfinite(value) ? 0 : (int) (convertTo(value, DurationUnitType.MINUTES) % 60);
        int seconds = isInfinite(value) ? 0 : (int) (convertTo(value, DurationUnitType.SECONDS) % 60);
        int nanosPart = getNanosPart(value);
        boolean hasDays = days != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanosPart != 0;
        int components = 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            components = 1;
        }
        // Hours show when non-zero or when they sit between shown days and a lower unit, as in 1d
        // 0h 5m; minutes follow the same rule.
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            if (components++ > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components++ > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
        }
        if (hasSeconds) {
            if (components++ > 0) {
                sb.append(' ');
            }
            // With no larger unit the sub-second part picks ms, us or ns. Example: 1,500,000 ns
            // gives whole 1 and fraction 500,000 in six digits, printing 1.5ms.
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanosPart >= 1000000) {
                    appendFraction(sb, nanosPart / 1000000, nanosPart % 1000000, 6, "ms", false);
                } else {
                    if (nanosPart >= 1000) {
                        appendFraction(sb, nanosPart / 1000, nanosPart % 1000, 3, "us", false);
                    } else {
                        sb.append(nanosPart);
                        sb.append("ns");
                    }
                }
            } else {
                appendFraction(sb, seconds, nanosPart, 9, "s", false);
            }
        }
        if (isNegative && components > 1) {
            // Index 1 is just after the minus sign.
            sb.insert(1, '(').append(')');
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Stores the raw value without running checkValid.
     */
    public Duration2(long rawValue) {
        super();
        this.rawValue = rawValue;
    }
}
