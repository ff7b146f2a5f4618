/*
 * Holds one schedule entry as serializable strings: the owning user, time fields from second to
 * year, a from/to date range and a tree field value. Values come in through setters, and only user
 * ID, user name, month and year can be read back here.
 */
package com.galrafen.rep.ui.util.reportpackaging;

import java.io.Serializable;

/**
 * One schedule of a package for a user.
 */
public class ScheduleBean implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    static final long serialVersionUID = 1L;

    private String scheduleID;
    private String userID;
    private String userName;
    /**
     * Time parts are stored as given, with no parsing or range check, so null or empty text is
     * kept unchanged.
     */
    private String second;
    private String minute;
    private String hour;
    private String dayOfMonth;
    private String dayOfWeek;
    private String month;
    private String year;
    /**
     * Neither date's format nor their order is checked here.
     */
    private String fromDate;
    private String toDate;
    private String fieldFromTree;

    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setDayOfMonth(String dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFieldFromTree(String fieldFromTree) {
        this.fieldFromTree = fieldFromTree;
    }
}
