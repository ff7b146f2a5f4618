/*
 * Computes, once at construction, the current date as "M/D/YYYY" and the 12-hour time as "H:M:S"
 * in a fixed UTC-7 zone, and returns these stored strings afterwards.
 */
package com.galrafen.rep.ui.util;

import com.galrafen.rep.ui.dataContainer.table.TableSorter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 *  Provides the current date and time as strings in a UTC-7 time zone.
 **/
public class SunjiFunctions
{
   private Date today = null;
   private Date trialTime = null;
   private String[] ids = null;
   private TableSorter sorter = null;
   private String datestring = "";
   private String timestring = "";
   private SimpleTimeZone pdt = null;
   private Calendar calendar = null;
   private String baseurl = "http://www.portal.example/epss/";
   private String compname = "";

   public SunjiFunctions()
   {
      initializeVariables();
   }
   private void initializeVariables()
   {
      today = new Date();
      // The offset is in milliseconds, -7 hours being -25,200,000; the zone takes the first ID
      // listed for that offset, and an empty list would make ids[0] throw.
      ids = TimeZone.getAvailableIDs(-7 * 60 * 60 * 1000);
      pdt = new SimpleTimeZone(-7 * 60 * 60 * 1000, ids[0]);
      calendar = new GregorianCalendar(pdt);
      trialTime = new Date();
      // The strings reflect this moment only; calling the getters later does not refresh them, so
      // a new instance is needed for a newer time.
      calendar.setTime(trialTime);
      // MONTH is 0-based, hence +1. Values are not zero-padded.
      datestring = (new StringBuffer()).append("").append(calendar.get(Calendar.MONTH) + 1).
         append("/").append(calendar.get(Calendar.DAY_OF_MONTH)).append("/").append(calendar.get(Calendar.YEAR)).
         toString();
      // HOUR is the 12-hour hour. 14:05:03 gives "2:5:3".
      timestring = (new StringBuffer()).append(calendar.get(Calendar.HOUR)).append(":").
         append(calendar.get(Calendar.MINUTE)).append(":").append(calendar.get(Calendar.SECOND)).toString();
   }

   public String getDateString()
   {
      return datestring;
   }

   public String getTimeString()
   {
      return timestring;
   }
}
