/*
 * Mixes per-user helpers with static text and value conversions used by report code. A Util object
 * copies user, group and role details from the ClientContext singleton when it is built, and
 * getClientContext puts them into a map. getReportsToFilter passes the role, group and user ids
 * from that map to ReportColumnSelector and returns each result entry as a map. getDBConfig splits
 * the singleton's connection entries into numbered keys. The static methods handle two-digit
 * padding, settlement codes, month names and periods, XML escaping, SQL type codes and rounding.
 */
package com.galrafen.rep.util;

import com.galrafen.common.utils.SaveReportTemplate;
import com.galrafen.iie.engine.authorization.ReportColumnSelector;
import com.galrafen.rep.net.ClientContext;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class Util {

	/**
	 * This field and those set in the constructor are a snapshot taken when the object is built;
	 * later changes in ClientContext are not seen by this instance.
	 */
	private String UserName = ClientContext.getInstance().getUserName();
	private String UserId;
	private String GroupId;
	private String GroupName;
	private String RoleName;
	private String RoleId;
	private ReportColumnSelector reportcolumns;

	public Util() {
		UserId = ClientContext.getInstance().getUserID();
		GroupId = ClientContext.getInstance().getGroupID();
		GroupName = ClientContext.getInstance().getGroupName();
		RoleName = ClientContext.getInstance().getRoleName();
		RoleId = ClientContext.getInstance().getRoleId();
		reportcolumns = new ReportColumnSelector();
	}

	public static void readTemplates(LinkedHashMap allTemplateParams, String strType, String strConfigName,

			ClientContext clientContext, boolean isAllUsers) {
		// Changes the report type on the shared ClientContext singleton as a side effect, and that
		// singleton is what goes into the params handed to SaveReportTemplate.
		ClientContext.getInstance().setReportType(strType);
		LinkedHashMap params = new LinkedHashMap();
		params.put("clcon", ClientContext.getInstance());
		params.put("isAllUsers", String.valueOf(isAllUsers));
		SaveReportTemplate saveReportTemplate = new SaveReportTemplate(params);
		// Only the first template returned is kept, stored under strType. When the list is null or
		// empty nothing is put, so an earlier entry for strType stays.
		ArrayList arrlistTemplate = saveReportTemplate.getReportTemplates(true, strConfigName);
		if (arrlistTemplate != null && arrlistTemplate.size() > 0) {
			allTemplateParams.put(strType, arrlistTemplate.get(0));
		}
	}

	public LinkedHashMap getReportsToFilter(String strType, String strReportName) {
		LinkedHashMap tmpLinkedHashMap = new LinkedHashMap();
		LinkedHashMap UserMap = getClientContext(tmpLinkedHashMap);
		System.out.println((new StringBuffer()).append("UserMap  ").append(UserMap).toString());
		// RoleId, GroupId and UserId must all be non-null, since toString is called on each.
		ArrayList roleBasedColumns = reportcolumns.getReports(UserMap.get("RoleId").toString(),
				UserMap.get("GroupId").toString(), UserMap.get("UserId").toString(), strType, strReportName);
		int intCount = -1;
		LinkedHashMap roleLinkedHashMap = new LinkedHashMap();
		intCount = roleBasedColumns.size();
		// Each entry becomes both key and value, so duplicates collapse into one while first-seen
		// order is kept.
		for (int i = 0; i < intCount; i++) {
			String strValue = roleBasedColumns.get(i).toString();
			roleLinkedHashMap.put(strValue, strValue);
		}
		return roleLinkedHashMap;
	}

	public LinkedHashMap getDBConfig() {
		LinkedHashMap map = new LinkedHashMap();
		Vector vectDbConfig = ClientContext.getInstance().getDatabaseConnections();
		// With no connection list the map comes back empty.
		if (vectDbConfig != null) {
			int intCount = vectDbConfig.size();
			for (int i = 0; i < intCount; i++) {
				// The first three '#'-separated tokens go under DB, SC and UN keys suffixed with
				// the entry index, so the first entry gives DB0, SC0, UN0 and PW0. For "d#s#u#p#q"
				// those tokens are d, s and u. nextToken("") then returns the rest, "#p#q", and
				// substring(1) drops the leading '#' to give "p#q". An entry with fewer than four
				// parts throws NoSuchElementException.
				StringTokenizer strDbconfig = new StringTokenizer(vectDbConfig.get(i).toString(), "#");
				map.put((new StringBuffer()).append("DB").append(i).toString(), strDbconfig.nextToken().toString());
				map.put((new StringBuffer()).append("SC").append(i).toString(), strDbconfig.nextToken().toString());
				map.put((new StringBuffer()).append("UN").append(i).toString(), strDbconfig.nextToken().toString());
				// the password is the rest of the entry and may itself contain '#'
				map.put((new StringBuffer()).append("PW").append(i).toString(), strDbconfig.nextToken("").substring(1));
			}
			return map;
		}
		return map;
	}

	/**
	 * Fills and returns the caller's own map, so existing entries under these six keys are
	 * overwritten.
	 */
	public LinkedHashMap getClientContext(LinkedHashMap map) {
		map.put("UserName", UserName);
		map.put("UserId", UserId);
		map.put("GroupId", GroupId);
		map.put("GroupName", GroupName);
		map.put("RoleName", RoleName);
		map.put("RoleId", RoleId);
		return map;
	}

	/**
	 * Pads only strings of exactly one character: "7" becomes "07", while "" and "123" come back
	 * unchanged.
	 */
	public static String createDoubleDigits(String input) {
		if (input.length() == 1) {
			input = (new StringBuffer()).append("0").append(input).toString();
		}
		return input;
	}

	/**
	 * For example 7 gives "07" and 12 gives "12".
	 */
	public static String createDoubleDigits(int input) {
		if (input < 10) {
			return (new StringBuffer()).append("0").append(input).toString();
		} else {
			return (new StringBuffer()).append("").append(input).toString();
		}
	}

	/**
	 * Maps both ways, ignoring case: Initial and I, Interim and R, Final and F. So "initial" gives
	 * "I" and "I" gives "Initial"; any other text is returned unchanged.
	 */
	public static String convertSettlementType(String settlementType) {
		if (settlementType.equalsIgnoreCase("Initial")) {
			settlementType = "I";
		} else if (settlementType.equalsIgnoreCase("I")) {
			settlementType = "Initial";
		} else if (settlementType.equalsIgnoreCase("Interim")) {
			settlementType = "R";
		} else if (settlementType.equalsIgnoreCase("R")) {
			settlementType = "Interim";
		} else if (settlementType.equalsIgnoreCase("Final")) {
			settlementType = "F";
		} else if (settlementType.equalsIgnoreCase("F")) {
			settlementType = "Final";
		}

		return settlementType;
	}

	public static String convertToValidXML(String strConvert) {
		// The whole string is upper-cased before escaping, and each entity gets a space on both
		// sides: "a<b" becomes "A &lt; B".
		strConvert = strConvert.toUpperCase();
		strConvert = strConvert.replaceAll("<", " &lt; ");
		strConvert = strConvert.replaceAll(">", " &gt; ");
		strConvert = strConvert.replaceAll("<=", " &lt;= ");
		strConvert = strConvert.replaceAll(">=", " &gt;= ");
		strConvert = strConvert.replaceAll("<>", " &lt;&gt; ");
		return strConvert;
	}

	/**
	 * Keeps the text up to the first space, then removes every single quote and closing
	 * parenthesis: "'abc') and x" becomes "'abc')" and then "abc".
	 */
	public static String GetOnlyString(String strParams) {
		if (strParams.indexOf(" ") >= 0) {
			strParams = strParams.substring(0, strParams.indexOf(" "));
		}
		if (strParams.indexOf("'") >= 0) {
			strParams = strParams.replaceAll("'", "");
		}
		if (strParams.indexOf(")") >= 0) {
			// The parenthesis sits in a character class because replaceAll takes a regular
			// expression, and a lone ")" would fail to compile.
			strParams = strParams.replaceAll("[)]", "");
		}
		return strParams;
	}

	/**
	 * Matches only the first three letters, ignoring case, so "March", "mar" and "Marzo" all give
	 * 3; text with no matching prefix gives 0.
	 */
	public static int convertMonthString(String monthString) {
		int month = 0;
		if (monthString.toUpperCase().startsWith("JAN")) {
			month = 1;
		} else if (monthString.toUpperCase().startsWith("FEB")) {
			month = 2;
		} else if (monthString.toUpperCase().startsWith("MAR")) {
			month = 3;
		} else if (monthString.toUpperCase().startsWith("APR")) {
			month = 4;
		} else if (monthString.toUpperCase().startsWith("MAY")) {
			month = 5;
		} else if (monthString.toUpperCase().startsWith("JUN")) {
			month = 6;
		} else if (monthString.toUpperCase().startsWith("JUL")) {
			month = 7;
		} else if (monthString.toUpperCase().startsWith("AUG")) {
			month = 8;
		} else if (monthString.toUpperCase().startsWith("SEP")) {
			month = 9;
		} else if (monthString.toUpperCase().startsWith("OCT")) {
			month = 10;
		} else if (monthString.toUpperCase().startsWith("NOV")) {
			month = 11;
		} else if (monthString.toUpperCase().startsWith("DEC")) {
			month = 12;
		}
		return month;
	}

	public static String[] getStartAndEndFromHourEnding(long time) {
		// Both times use the JVM default time zone; an hour ending at 14:00:00 gives a start of
		// 13:01:00 on the same day.
		String[] startAndEnd = new String[2];
		try {
			// start is 59 minutes before the hour ending
			startAndEnd[0] = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(new Date(time - 3540000));
			startAndEnd[1] = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(new Date(time));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return startAndEnd;
	}

	public static String[] getStartAndEndFromPeriod(String period) {
		// period needs a month name before its first space and a four-digit year in its last four
		// characters. The start is the first of that month and the end the first of the next: "Mar
		// 2014" gives 03/01/2014 and 04/01/2014, while "Dec 2013" rolls the year to give
		// 12/01/2013 and 01/01/2014. Text without a space throws StringIndexOutOfBoundsException.
		String monthString = period.substring(0, period.indexOf(" "));
		String yearString = period.substring(period.length() - 4);
		String[] startAndEnd = new String[2];
		int month = convertMonthString(monthString);
		if (month < 10) {
			startAndEnd[0] = (new StringBuffer()).append("0").append(month).append("/01/").append(yearString)
					.toString();
		} else {
			startAndEnd[0] = (new StringBuffer()).append(month).append("/01/").append(yearString).toString();
		}
		++month; // increase month for end date
		if (month > 12) {
			// The year is parsed as a number only on this December rollover; otherwise it is
			// copied as text.
			int year = new Integer(yearString).intValue();
			yearString = (new StringBuffer()).append("").append(++year).toString();
			month = 1;
		}
		if (month < 10) {
			startAndEnd[1] = (new StringBuffer()).append("0").append(month).append("/01/").append(yearString)
					.toString();
		} else {
			startAndEnd[1] = (new StringBuffer()).append(month).append("/01/").append(yearString).toString();
		}
		return startAndEnd;
	}

	/**
	 * The "-" placeholder is returned as is. type is matched with equals against strings, so a
	 * non-String type matches nothing and yields null, as does any unlisted code. Empty numeric
	 * values become zero. DATE, TIME, BIT and BOOLEAN values stay text.
	 */
	public static Object createObjectForType(String value, Object type) {
		Object object = null;
		// This check runs before the try, so a null value throws here instead of being caught.
		if (value.equals("-")) {
			return value;
		}
		try {
			// Type codes are java.sql.Types constants given as strings; 12, 1 and -1 are the
			// character types, kept as text together with the other codes listed.
			if (type.equals("12") || type.equals("1") || type.equals("-1") || type.equals("91") || type.equals("92") || type.equals("-7") || type.equals("16")) {
				object = value;
			} else {
				// INTEGER, BIGINT, TINYINT and SMALLINT. Text such as "12.0" is not a valid
				// integer, so it also ends in the catch and comes back as the original string.
				if (type.equals("4") || type.equals("-5") || type.equals("-6") || type.equals("5")) {
					if (value.length() == 0) {
						object = type.equals("-5") ? (Object) new Long(0) : (Object) new Integer(0);
					} else {
						// A BIGINT value is kept as a Long. For other types a value outside int
						// range fails to parse, and the catch returns the original string.
						object = type.equals("-5") ? (Object) new Long(value) : (Object) new Integer(value);
					}
				} else {
					// NUMERIC and DECIMAL become a BigDecimal parsed from the text, which keeps
					// its scale: "1.50" stays 1.50 rather than 1.5.
					if (type.equals("2") || type.equals("3")) {
						if (value.length() == 0) {
							object = new BigDecimal(0.0);
						} else {
							object = new BigDecimal(value);
						}

					} else {
						// DOUBLE, REAL and FLOAT all become Double.
						if (type.equals("8") || type.equals("7") || type.equals("6")) {
							if (value.length() == 0) {
								object = new Double(0.0);
							} else {
								object = new Double(value);
							}
						} else {
							// TIMESTAMP: a dot after the first character selects the JDBC
							// timestamp form; otherwise the value must match MM/dd/yyyy HH:mm:ss.
							// Both are read in the default time zone, and the epoch milliseconds
							// are wrapped in IIEDate. An empty value fails to parse and is
							// returned as text.
							if (type.equals("93")) {
								long time = 0;
								if (value.indexOf(".") > 0) {
									//the format is 2014-06-23 12:27:22.0
									time = Timestamp.valueOf(value).getTime();
								} else {
									time = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).parse(value)
											.getTime();
								}
								object = new IIEDate(time);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// On any parse failure the trace is printed and the raw string returned, so callers
			// can receive a String even for a numeric or timestamp type.
			e.printStackTrace();
			object = value;
		}

		return object;
	}

	public static double round(double value, int scale) {
		// Scales by 10 to the power scale, rounds with Math.round (which sends halves toward
		// positive infinity) and scales back: round(3.14159, 2) turns 314.159 into 314 and returns
		// 3.14.
		long temp = Math.round(value * Math.pow(10, scale));
		return temp / Math.pow(10, scale);
	}

}
