/*
 * Holds one period end in four forms: a raw string, a Long, a formatted string and a Date. No code
 * converts between them or keeps them in step.
 */
package com.renvevan.rentcarapplication.model.bean;

import java.util.Date;

public class LastApplyTimeBean {
    private String periodEnd;
    private Long periodEndDateLong;
    private String periodEndStr;
    private Date periodEndDate;

    /**
     * Stores each argument as given, without conversion or check, so the four values agree only if
     * the caller makes them agree.
     */
    public LastApplyTimeBean(String periodEnd, Long periodEndDateLong, String periodEndStr, Date periodEndDate) {
        this.periodEnd = periodEnd;
        this.periodEndDateLong = periodEndDateLong;
        this.periodEndStr = periodEndStr;
        this.periodEndDate = periodEndDate;
    }

    /**
     * Leaves all four fields null, including the boxed Long.
     */
    public LastApplyTimeBean() {
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public Long getPeriodEndDateLong() {
        return periodEndDateLong;
    }

    public void setPeriodEndDateLong(Long periodEndDateLong) {
        this.periodEndDateLong = periodEndDateLong;
    }

    public String getPeriodEndStr() {
        return periodEndStr;
    }

    public void setPeriodEndStr(String periodEndStr) {
        this.periodEndStr = periodEndStr;
    }

    /**
     * Returns the same Date instance that was stored, so changing it through the result also
     * changes this bean.
     */
    public Date getPeriodEndDate() {
        return periodEndDate;
    }

    public void setPeriodEndDate(Date periodEndDate) {
        this.periodEndDate = periodEndDate;
    }
}
