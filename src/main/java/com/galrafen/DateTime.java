/*
 * Builds a date formatter, a calendar and two Date values from slash-separated date strings inside
 * main, without printing or returning anything.
 */
package com.galrafen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public static void main(String args[]) {
        
		String dateStr1 = "10/12/2004";
		String dateStr2 = "12/12/2004";
        SimpleDateFormat formatter = new SimpleDateFormat (dateStr1);
        Calendar cal = Calendar.getInstance();
		Date date1 = new Date(dateStr1);
		Date date2 = new Date(dateStr2);
			
		
	}
}
