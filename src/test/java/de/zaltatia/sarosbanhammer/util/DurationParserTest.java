/*
 * Checks DurationParser against every unit letter and against inputs that must count as permanent:
 * parse gives an expiry Date from now or null, and formatReadable gives matching text.
 */
package de.zaltatia.sarosbanhammer.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DurationParserTest {

    @Test
    void eachUnitAddsItsSpanAndReadsAsItsName() {
        String units = "smhdwMy";
        long[] seconds = {1, 60, 3600, 86400, 7 * 86400, 30 * 86400, 365 * 86400};
        String[] names = {"second", "minute", "hour", "day", "week", "month", "year"};
        for (int i = 0; i < units.length(); i++) {
            char unit = units.charAt(i);
            // The expected expiry for 2 units, e.g. 2h = 2000 × 3600 = 7,200,000 ms from now,
            // bracketed by clock reads around the call.
            long before = System.currentTimeMillis() + 2000 * seconds[i];
            Date expiry = DurationParser.parse("2" + unit);
            long after = System.currentTimeMillis() + 2000 * seconds[i];
            assertTrue(expiry.getTime() >= before && expiry.getTime() <= after, "2" + unit);
            assertEquals("1 " + names[i], DurationParser.formatReadable("1" + unit));
            assertEquals("2 " + names[i] + "s", DurationParser.formatReadable("2" + unit));
        }
    }

    @Test
    void emptyNullOrMalformedDurationIsPermanent() {
        // Covers null, empty, a number without a unit, a unit without a number, an unknown unit,
        // two units and a leading space.
        for (String duration : new String[] {null, "", "7", "d", "7x", "7d2h", " 7d"}) {
            assertNull(DurationParser.parse(duration), duration);
            assertEquals("Permanent", DurationParser.formatReadable(duration), duration);
        }
    }
}
