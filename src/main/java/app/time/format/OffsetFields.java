/*
 * Holds an offset split into a sign flag and absolute hours, minutes of hour and seconds of
 * minute, each nullable.
 */
package app.time.format;

public interface OffsetFields {
    Integer getMinutesOfHour();

    void setMinutesOfHour(Integer minutesOfHour);

    Integer getSecondsOfMinute();

    void setSecondsOfMinute(Integer secondsOfMinute);

    Integer getTotalHoursAbs();

    void setTotalHoursAbs(Integer totalHoursAbs);

    Boolean isNegative();

    void setNegative(Boolean negative);
}
