/*
 * Converts ISO-8601 hour/minute/second durations such as "PT1H2M3S" to milliseconds, and formats
 * milliseconds as zero-padded HH:MM:SS.
 */
package com.jalvivio.drtarajii.utils;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class YoutubeTimeFormatter
{

    /**
     * Units are consumed in H, M, S order and absent ones are skipped. For "PT1H2M3S": "1H2M3S"
     * gives 3600000, the rest "2M3S" adds 120000, and "3S" adds 3000, for a total of 3723000.
     */
    public static long getDuration(String duration)
    {
        long time = 0;
        duration = duration.substring(2); //trim off the PT
        Object[][] units = new Object[][]{{"H", 3600}, {"M", 60}, {"S", 1}};
        for(int i = 0; i < units.length; i++){
            int index = duration.indexOf((String)units[i][0]);
            if(index != -1){
                String value = duration.substring(0, index);
                time += Integer.parseInt(value) * (int)units[i][1] * 1000;
                duration = duration.substring(value.length() + 1);
            }
        }

        return time;
    }

    public static String formatMillis(long millis) throws ParseException
    {

        // Each field subtracts the larger units already counted; for example 3723000 ms gives 1 h,
        // 62−60 = 2 min and 3723−3720 = 3 s, which is "01:02:03".
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
}
