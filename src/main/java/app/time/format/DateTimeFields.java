/*
 * Redeclares the date accessors of DateFields and the time accessors of TimeFields on one
 * interface. One mutable object can then carry year, month, day and weekday together with hour,
 * 12-hour hour with its Meridiem, minute, second, nanosecond and fraction of second, all nullable.
 */
package app.time.format;

import codegen.text.FractionOfSecond;

public interface DateTimeFields extends DateFields, TimeFields {
    @Override
    Meridiem getAmPm();

    @Override
    void setAmPm(Meridiem meridiem);

    @Override
    Integer getDayOfMonth();

    @Override
    void setDayOfMonth(Integer dayOfMonth);

    @Override
    FractionOfSecond getFractionOfSecond();

    @Override
    void setFractionOfSecond(FractionOfSecond fractionOfSecond);

    @Override
    Integer getHour();

    @Override
    void setHour(Integer hour);

    /**
     * The 24-hour hour and the 12-hour hour with AM/PM can both be held at once, and nothing here
     * keeps them consistent.
     */
    @Override
    Integer getHourOfAmPm();

    @Override
    void setHourOfAmPm(Integer hourOfAmPm);

    @Override
    Integer getIsoDayOfWeek();

    @Override
    void setIsoDayOfWeek(Integer isoDayOfWeek);

    @Override
    Integer getMinute();

    @Override
    void setMinute(Integer minute);

    @Override
    Integer getMonthNumber();

    @Override
    void setMonthNumber(Integer monthNumber);

    @Override
    Integer getNanosecond();

    @Override
    void setNanosecond(Integer nanosecond);

    @Override
    Integer getSecond();

    @Override
    void setSecond(Integer second);

    @Override
    Integer getYear();

    @Override
    void setYear(Integer year);
}
