/*
 * Declares nullable getters and setters for year, month number, day of month and ISO day of week.
 */
package app.time.format;

public interface DateFields {
    Integer getDayOfMonth();

    void setDayOfMonth(Integer dayOfMonth);

    Integer getIsoDayOfWeek();

    void setIsoDayOfWeek(Integer isoDayOfWeek);

    Integer getMonthNumber();

    void setMonthNumber(Integer monthNumber);

    Integer getYear();

    void setYear(Integer year);
}
