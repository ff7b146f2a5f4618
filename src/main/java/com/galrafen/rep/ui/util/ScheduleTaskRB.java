package com.galrafen.rep.ui.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle class used showing Schedule Task Screen.<p>
  */
public class ScheduleTaskRB extends ListResourceBundle {
    /**
     * Keys are looked up by exact string, so a renamed key must also change where the bundle is
     * read. The weekdays stay in Sunday-to-Saturday order.
     */
    static final String[][] contents = {
        {"frameTitle","Schedule Task"},
        {"jLabelRepName","Report Name"},
        {"jLabelFromDate","From Date"},
        {"jLabelToDate","To Date"},
        {"jLabelFieldFromTree","Field From Tree"},
        {"jLabelSelectUser","Select User"},
        {"jRadioButtonDaily","Daily"},
        {"jRadioButtonWeekly","Weekly"},
        {"jRadioButtonMonthly","Monthly"},
        {"jRadi0ButtonReportOn","Report On"},
        {"jLabelHour","Hour"},
        {"jLabelMin","Minutes"},
        {"jButtonScheduleReq","Show Report Request List"},
        {"jButtonScheduleJobUSER","Request Job"},
        {"jButtonScheduleJobADMIN","Schedule Job"},
        {"jButtonCancel","Close"},
        {"Sunday","Sunday"},
        {"Monday","Monday"},
        {"Tuesday","Tuesday"},
        {"Wednesday","Wednesday"},
        {"Thursday","Thursday"},
        {"Friday","Friday"},
        {"Saturday","Saturday"},
        {"msgPlSelectUsers","Please select the user(s) to schedule the report for."},
        {"msgNoItemsInReportRequestList","There are no items in the Report Request List."}
    };
    /**
     * Method to load the values in contents.<p>
     *
     * @return contents	- array of contents used in the application.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
