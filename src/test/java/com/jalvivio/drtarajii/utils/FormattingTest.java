/*
 * Plain JUnit checks of ISO 8601 durations, parsed by getDuration and printed by formatMillis as
 * zero-padded hours, minutes and seconds, and of counts shortened by Config.withSuffix.
 */
package com.jalvivio.drtarajii.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormattingTest {

    @Test
    public void durationsSkipTheUnitsTheyLack() throws Exception {
        assertEquals("00:00:45", YoutubeTimeFormatter.formatMillis(YoutubeTimeFormatter.getDuration("PT45S")));
        // PT1H3S has no minutes; they count as zero, giving 01:00:03.
        assertEquals("01:00:03", YoutubeTimeFormatter.formatMillis(YoutubeTimeFormatter.getDuration("PT1H3S")));
        assertEquals("00:12:00", YoutubeTimeFormatter.formatMillis(YoutubeTimeFormatter.getDuration("PT12M")));
    }

    @Test
    public void countsBelowAThousandStayWholeAndLargerOnesTakeTheirSuffix() {
        assertEquals("999", Config.withSuffix(999));
        assertEquals("1.5 k", Config.withSuffix(1500));
        assertEquals("2.3 M", Config.withSuffix(2300000));
    }
}
