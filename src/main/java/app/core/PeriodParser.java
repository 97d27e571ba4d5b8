/*
 * Parses period text into a PeriodValue of years, months and days by matching it against
 * PeriodValue.PATTERN and converting each captured number. parse reads the sign and four optional
 * groups, parseComponent turns each group into a signed int with an overflow check, and weeks are
 * folded into days. Unmatched text, malformed numbers and component overflow are reported as a
 * checked Exception whose message repeats the text.
 */
package app.core;

import java.util.regex.Matcher;

public final class PeriodParser {
    public static int parseComponent(int sign, CharSequence text, String value) throws Exception {
        int result = 0;
        // An absent group counts as zero, so a period may give any subset of its parts.
        if (value == null) {
            return 0;
        }
        try {
            // Multiplying in long keeps the product exact, so casting it back to int detects
            // overflow. For example, sign -1 with 5 gives -5, while sign -1 with -2147483648 gives
            // 2147483648, which does not fit and is rejected.
            long product = ((long) sign) * ((long) Integer.parseInt(value));
            result = (int) product;
            if (result == product) {
                return result;
            }
            throw new ArithmeticException("integer overflow");
        } catch (ArithmeticException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Text cannot be parsed to a Period, text=");
            stringBuilder.append(text);
            stringBuilder.append(", ex=");
            stringBuilder.append(e.getMessage());
            throw new Exception(stringBuilder.toString());
        }
    }

    public static PeriodValue parse(CharSequence text) throws Exception {
        ParamChecks.checkParameter(text, "text");
        Matcher matcher = PeriodValue.PATTERN.matcher(text);
        if (matcher.matches()) {
            int sign = "-".equals(matcher.group(1)) ? -1 : 1;
            String yearsText = matcher.group(2);
            String monthsText = matcher.group(3);
            String weeksText = matcher.group(4);
            String daysText = matcher.group(5);
            // At least one of years, months, weeks or days must be present; a match with none
            // falls through to the generic error at the end.
            if (!(yearsText == null && monthsText == null && daysText == null && weeksText == null)) {
                try {
                    int years = parseComponent(sign, text, yearsText);
                    int months = parseComponent(sign, text, monthsText);
                    int weeks = parseComponent(sign, text, weeksText);
                    int days = parseComponent(sign, text, daysText);
                    // Weeks become days by multiplying by 7 in long, and the int cast is checked.
                    // For example, weeks 2 and days 3 give 17 days.
                    long weekDaysLong = ((long) weeks) * 7;
                    int weekDays = (int) weekDaysLong;
                    if (((long) weekDays) != weekDaysLong) {
                        throw new ArithmeticException("integer overflow");
                    }
                    int totalDays = days + weekDays;
                    // Sign-bit test for int addition: the sum overflowed only when its sign
                    // differs from that of both operands. These two ArithmeticExceptions are not
                    // caught by the NumberFormatException handler and leave parse as they are.
                    if (((days ^ totalDays) & (weekDays ^ totalDays)) < 0) {
                        throw new ArithmeticException("integer overflow");
                    }
                    // When all parts are zero, the shared ZERO instance is returned instead of a
                    // new object.
                    return (years | months | totalDays) == 0 ? PeriodValue.ZERO : new PeriodValue(years, months, totalDays);
                } catch (NumberFormatException e) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Text cannot be parsed to a Period, text=");
                    stringBuilder.append(text);
                    stringBuilder.append(", ex=");
                    stringBuilder.append(e.getMessage());
                    throw new Exception(stringBuilder.toString());
                }
            }
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("Text cannot be parsed to a Period, text=");
        stringBuilder2.append(text);
        throw new Exception(stringBuilder2.toString());
    }
}
