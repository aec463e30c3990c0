/*
 * Round-trip tests of DateTime: a long date-time string parses back to the same milliseconds, and
 * a long date string is reformatted into the short form.
 */
package de.galtato.lib.jfc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateTimeTest {

    // 2002-04-20 15:30:00, whole seconds as the LONG format writes them
    private final Date date = new Date(1019316600000L);

    @Test
    void dateTimeStringIsParsedWithItsTime() {
        String text = DateTime.GetDateTimeString(DateTime.TYPE_DATETIME, date, DateFormat.LONG);
        assertEquals(date.getTime(), DateTime.GetDateTimeLong(text));
    }

    @Test
    void dateStringIsFormattedInTheGivenForm() {
        // Input and expected text both use the default locale's formats, so the test does not
        // depend on the locale.
        String text = DateFormat.getDateInstance(DateFormat.LONG).format(date);
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(date),
                DateTime.GetDateString(text, DateFormat.SHORT));
    }
}
