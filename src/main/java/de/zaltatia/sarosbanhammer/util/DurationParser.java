/*
 * Reads duration words made of a number plus one unit letter, such as '30m' or '2y'. It turns them
 * either into an expiry date counted from now or into readable English. Both methods use the same
 * pattern and handle empty, null or non-matching input in the same way: parse returns null and
 * formatReadable returns 'Permanent'.
 */
package de.zaltatia.sarosbanhammer.util;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationParser {

    /**
     * Units are s seconds, m minutes, h hours, d days, w weeks, M months and y years; case
     * matters, so 'm' and 'M' differ. matches() must cover the whole string, so '10d2h' and '5 d'
     * fail.
     */
    private static final Pattern DURATION_PATTERN = Pattern.compile("(\\d+)([smhdwMy])");

    public static Date parse(String duration) {
        if (duration == null || duration.isEmpty()) {
            return null;
        }

        Matcher matcher = DURATION_PATTERN.matcher(duration);
        if (!matcher.matches()) {
            return null;
        }

        long amount = Long.parseLong(matcher.group(1));
        String unit = matcher.group(2);

        Duration dur;
        switch (unit) {
            case "s" -> dur = Duration.ofSeconds(amount);
            case "m" -> dur = Duration.ofMinutes(amount);
            case "h" -> dur = Duration.ofHours(amount);
            case "d" -> dur = Duration.ofDays(amount);
            case "w" -> dur = Duration.ofDays(amount * 7);
            // Months and years are fixed lengths of 30 and 365 days, so '2M' adds 60 days whatever
            // the calendar month.
            case "M" -> dur = Duration.ofDays(amount * 30);
            case "y" -> dur = Duration.ofDays(amount * 365);
            default -> {
                return null;
            }
        }

        return Date.from(Instant.now().plus(dur));
    }

    public static String formatReadable(String duration) {
        if (duration == null || duration.isEmpty()) {
            return "Permanent";
        }

        Matcher matcher = DURATION_PATTERN.matcher(duration);
        if (!matcher.matches()) {
            return "Permanent";
        }

        long amount = Long.parseLong(matcher.group(1));
        String unit = matcher.group(2);

        String unitName;
        switch (unit) {
            // Only an amount of exactly 1 takes the singular, so '0h' gives '0 hours'.
            case "s" -> unitName = amount == 1 ? "second" : "seconds";
            case "m" -> unitName = amount == 1 ? "minute" : "minutes";
            case "h" -> unitName = amount == 1 ? "hour" : "hours";
            case "d" -> unitName = amount == 1 ? "day" : "days";
            case "w" -> unitName = amount == 1 ? "week" : "weeks";
            case "M" -> unitName = amount == 1 ? "month" : "months";
            case "y" -> unitName = amount == 1 ? "year" : "years";
            default -> {
                return "Permanent";
            }
        }

        return amount + " " + unitName;
    }
}
