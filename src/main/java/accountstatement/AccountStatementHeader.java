/*
 * Loads the header data of an account statement for one account position. The static initializer
 * opens a shared connection and prepares one query that joins movement, business partner, account,
 * postal address, operational unit and country rows. setHeaderInfo binds the operational unit,
 * position type and position id, runs the query, and copies the 21 columns of the first row into
 * static fields. Every getter returns whatever the latest setHeaderInfo call left there, so that
 * call must come first, and all callers share one set of values.
 */
package accountstatement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AccountStatementHeader {
	
	/**
	 * Appended to only in the static initializer, which runs once per class load, so the query
	 * text is assembled exactly once.
	 */
	private static StringBuffer queryString= new StringBuffer();
	
	/**
	 * Opened in the static initializer and held for the life of the class; the prepared header
	 * query depends on it.
	 */
	private static Connection con=null;
	private static Statement stat=null;
	private static PreparedStatement stat1=null;
	/**
	 * Result of the latest query; closed and set back to null at the end of a successful
	 * setHeaderInfo.
	 */
	private static ResultSet rs= null;
	

	/**
	 * These 21 fields hold the columns of the last row read, in select-list order from customerId
	 * (column 1) to acPosId (column 21).
	 */
	private static String customerId;
	private static String currency,firstLineOfPrfdName,bpName1,firstLineOfAdrs,scndLineOfAdrs,thrdLineOfAdrs,areaCode,place;
	private static String ouCode,bpType,bpCategory,countryName,accountCode,accountDesc,bpFrstLineOfAdrs;
	private static String bpScndLineOfAdrs,bpThrdLineOfAdrs,bpShrtAdrsLine1,acPosType,acPosId;
	
	
	/**
	 * Runs at first use of the class. Each failure is printed and swallowed, so a missing driver
	 * or database leaves stat1 null. setHeaderInfo then fails with a NullPointerException that its
	 * own catch prints, and the fields stay empty strings.
	 */
	static
	{ 
		try 
		{		
			// The account database: driver and URL from the system properties accountstatement.driver
			// and accountstatement.url; by default the SQL Server stand-in on this machine.
			Class.forName(System.getProperty("accountstatement.driver", "standin.jdbc.StandInDriver")) ;
			
			con=DriverManager.getConnection(System.getProperty("accountstatement.url", "jdbc:microsoft:sqlserver://localhost:1433;DatabaseName=chennai;user=sa;password=DB_PASSWORD"));
			
			System.out.println("Statement Created");
				
			 // The position of each expression in this select list fixes the column index that
			 // setHeaderInfo reads, so adding, removing or reordering a column here needs the same
			 // change there.
			 queryString.append("Select ");
			 queryString.append("distinct BUSINESS_PARTNER.BP_ID as CustomerID, ACCOUNT.POS_CRNCY as POS_CRNCY , ");        		
			 queryString.append("BUSINESS_PARTNER.FRST_LINE_OF_PRFRD_NAME as FRST_LINE_OF_PRFRD_NAME , ");        		
			 queryString.append("BUSINESS_PARTNER.NM1 as NM1 , ");
			 queryString.append("POSTAL_ADDRESS.FRST_LN_OF_ADRS as FRST_LN_OF_ADRS , ");
			 queryString.append("POSTAL_ADDRESS.SCND_LN_OF_ADRS as SCND_LN_OF_ADRS , ");
			 queryString.append("POSTAL_ADDRESS.THRD_LN_OF_ADRS as THRD_LN_OF_ADRS , ");
			 queryString.append("POSTAL_ADDRESS.AREA_CODE as AREA_CODE , ");
			 queryString.append("POSTAL_ADDRESS.PLC as PLC , ");
			 queryString.append("BUSINESS_PARTNER.OU_CODE as OU_CODE , ");
			 queryString.append("BUSINESS_PARTNER.BP_TYPE as BP_TYPE , ");
			 queryString.append("BUSINESS_PARTNER.BP_CTGRY as BP_CTGRY , ");
			 queryString.append("COUNTRY_DIRECTORY.CNTRY_NAME as CNTRY_NAME , ");
			 // These two scalar subqueries look up ACCOUNT.POS_TYPE in SYSTEM_CODES under fixed
			 // CODE_ID and LNG_CODE values; when no code matches, the column is NULL.
			 queryString.append("(SELECT MNMNC FROM SYSTEM_CODES WHERE CODE_ID = 979 AND LNG_CODE = 1 AND ");
			 queryString.append("CODE_VAL = ACCOUNT.POS_TYPE) as AccountTypeCode , ");
			 queryString.append("(SELECT DSCRPTN FROM SYSTEM_CODES WHERE CODE_ID = 979 AND LNG_CODE = 1 AND ");
			 queryString.append("CODE_VAL = ACCOUNT.POS_TYPE) as AccountTypeDesc , "); 
			 // Each of these four subqueries holds one OU_ID placeholder, making parameters 1 to
			 // 4, and selects a purpose-2 address joined through OPERATIONAL_UNIT and
			 // BUSINESS_PARTNER; the same ouId fills all four.
			 queryString.append("(SELECT PA1.FRST_LN_OF_ADRS FROM POSTAL_ADDRESS PA1,OPERATIONAL_UNIT OU , ");
			 queryString.append("BUSINESS_PARTNER BP WHERE OU.BP_ID=PA1.BP_ID AND OU_ID=? AND ADRS_PRPS=2 AND ");
			 queryString.append("BP.BP_ID = PA1.BP_ID) as BP_FrstLnOfAddress , ");
			 queryString.append("(SELECT PA1.SCND_LN_OF_ADRS FROM POSTAL_ADDRESS PA1,OPERATIONAL_UNIT OU , ");
			 queryString.append("BUSINESS_PARTNER BP WHERE OU.BP_ID=PA1.BP_ID AND OU_ID=? AND ADRS_PRPS=2 AND ");
			 queryString.append("BP.BP_ID = PA1.BP_ID) as BP_ScndLnOfAddress, ");
			 queryString.append("(SELECT PA1.THRD_LN_OF_ADRS FROM POSTAL_ADDRESS PA1,OPERATIONAL_UNIT OU , ");
			 queryString.append("BUSINESS_PARTNER BP WHERE OU.BP_ID=PA1.BP_ID AND OU_ID=? AND ADRS_PRPS=2 AND "); 
			 queryString.append("BP.BP_ID = PA1.BP_ID) as BP_ThrdLnOfAddress , ");
			 queryString.append("(SELECT BP.SHRT_ADRS1 FROM POSTAL_ADDRESS PA1,OPERATIONAL_UNIT OU , ");
			 queryString.append("BUSINESS_PARTNER BP WHERE OU.BP_ID=PA1.BP_ID AND OU_ID=? AND ADRS_PRPS=2 AND "); 
			 queryString.append("BP.BP_ID = PA1.BP_ID) as BP_ShtAddressLn1 , ");
			 queryString.append("MOVEMENT.ACNT_POS_TYP as ACNT_POS_TYP ,");
			 queryString.append("MOVEMENT.ACNT_POS_ID as ACNT_POS_ID  ");
			 queryString.append("from ");
			 queryString.append("MOVEMENT, ");
			 queryString.append("BUSINESS_PARTNER, ");
			 queryString.append("ACCOUNT, ");
			 queryString.append("POSTAL_ADDRESS, ");
			 queryString.append("OPERATIONAL_UNIT, ");
			 queryString.append("COUNTRY_DIRECTORY ");
			 queryString.append("where "); 
			 queryString.append("MOVEMENT.OU_ID=BUSINESS_PARTNER.OU_CODE and MOVEMENT.ACNT_POS_ID=ACCOUNT.POS_ID and ");
			 queryString.append("MOVEMENT.ACNT_POS_TYP=ACCOUNT.POS_TYPE and BUSINESS_PARTNER.BP_ID=ACCOUNT.BP_ID and ");
			 queryString.append("BUSINESS_PARTNER.BP_ID=POSTAL_ADDRESS.BP_ID and ");
			 queryString.append("BUSINESS_PARTNER.OU_CODE=OPERATIONAL_UNIT.OU_ID and BUSINESS_PARTNER.OU_CODE=MOVEMENT.OU_ID ");			 
			 queryString.append("and ACCOUNT.BP_ID=BUSINESS_PARTNER.BP_ID and ACCOUNT.BP_ID=POSTAL_ADDRESS.BP_ID and "); 
			 queryString.append("ACCOUNT.POS_ID=MOVEMENT.ACNT_POS_ID and ACCOUNT.POS_TYPE=MOVEMENT.ACNT_POS_TYP and "); 
			 queryString.append("POSTAL_ADDRESS.BP_ID=BUSINESS_PARTNER.BP_ID and POSTAL_ADDRESS.BP_ID=ACCOUNT.BP_ID and ");
	    	queryString.append("POSTAL_ADDRESS.CNTRY_CODE=COUNTRY_DIRECTORY.CNTRY_CODE_ALPHBTC and ");
	    	queryString.append("OPERATIONAL_UNIT.OU_ID=BUSINESS_PARTNER.OU_CODE and ");
	    	queryString.append("COUNTRY_DIRECTORY.CNTRY_CODE_ALPHBTC=POSTAL_ADDRESS.CNTRY_CODE and   ");
	    	// Fixed filters keep sub-account 1 and address purpose 2; the two placeholders between
	    	// them are parameter 5 (position type) and parameter 6 (position id).
	    	queryString.append("MOVEMENT.SUB_ACNT_ID  =  '1' and ");
			queryString.append("MOVEMENT.ACNT_POS_TYP  =  ? and   ");
			queryString.append("MOVEMENT.ACNT_POS_ID  =  ? and   ");
			queryString.append("POSTAL_ADDRESS.ADRS_PRPS  ='2'");
			
						
			// Prepared once; its parameters are ouId four times, then type, then id, which is the
			// order setHeaderInfo binds.
			stat1 = con.prepareStatement(queryString.toString());
						
		}
		catch(ClassNotFoundException cl)
		{
			cl.printStackTrace();
		}
		catch(SQLException sq)
		{
			sq.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Runs whether or not setup succeeded, so getters return empty strings rather than null
		// before any query has filled the fields.
		clearFields();
	}
	
	/**
	 * Called at class load and again before each row is read, so a position with no matching row
	 * does not show values left by the previous one.
	 */
	private static void clearFields()
	{
		customerId = "";
		currency = "";
		firstLineOfPrfdName = "";
		bpName1 = "";
		firstLineOfAdrs = "";
		scndLineOfAdrs = "";
		thrdLineOfAdrs = "";
		areaCode = "";
		place = "";
		ouCode = "";
		bpType = "";
		bpCategory = "";
		countryName = "";
		accountCode = "";
		accountDesc = "";
		bpFrstLineOfAdrs = "";
		bpScndLineOfAdrs = "";
		bpThrdLineOfAdrs = "";
		bpShrtAdrsLine1 = "";
		acPosType = "";
		acPosId = "";
	}
	
	/**
	 * Reads only the first row for the position. When no row matches, the fields are set to
	 * empty strings. A SQL NULL column comes back as a
	 * null field.
	 */
	public static void setHeaderInfo(String posId,String posType,String ouId)
	{
		try
		{			
					
			stat1.setString(1,ouId);
			stat1.setString(2,ouId);
			stat1.setString(3,ouId);
			stat1.setString(4,ouId);
			stat1.setString(5,posType);
			stat1.setString(6,posId);
			
			rs = stat1.executeQuery();
			String strResult = "";
			if(rs!=null)
			{
				// Clearing happens only after the query has run, so if binding or execution
				// throws, the fields still hold the previous position's values.
				clearFields();
				// Only the first row is read. When the joins yield several distinct rows, for
				// example more than one purpose-2 postal address, the rest are ignored and the
				// database decides which comes first.
				if(rs.next())
				{
					customerId = rs.getString(1);
					currency = rs.getString(2);
					firstLineOfPrfdName = rs.getString(3);
					bpName1 = rs.getString(4);
					firstLineOfAdrs = rs.getString(5);
					scndLineOfAdrs = rs.getString(6);
					thrdLineOfAdrs = rs.getString(7);
					areaCode = rs.getString(8);
					place = rs.getString(9);
					ouCode = rs.getString(10);
					bpType = rs.getString(11);
					bpCategory = rs.getString(12);
					countryName = rs.getString(13);
					accountCode = rs.getString(14);
					accountDesc = rs.getString(15);
					bpFrstLineOfAdrs = rs.getString(16);
					bpScndLineOfAdrs = rs.getString(17);
					bpThrdLineOfAdrs = rs.getString(18);
					bpShrtAdrsLine1 = rs.getString(19);
					acPosType = rs.getString(20);
					acPosId = rs.getString(21);
					
				}
				
			}
			rs.close();
			rs=null;
			
			
		}
		catch (Exception e) 
		{
			// Errors are only printed; the caller can tell a failure from an empty result only by
			// the field values.
			e.printStackTrace();
		}
		
	}
	/**
	 * Sample run for position id 1385, position type 1 and operational unit 129, printing the
	 * second address line.
	 */
	public static void main(String args[])
	{
		
		AccountStatementHeader.setHeaderInfo("1385","1","129");
				
		System.out.println("BpFrstLineOfAdrs :"+AccountStatementHeader.getScndLineOfAdrs()); 			
			
	}
	/**
	 * Getters read the shared static fields without querying, so they reflect the latest
	 * setHeaderInfo call made by any caller.
	 */
	public static String getAccountCode() {
		return accountCode;
	}
	public static void setAccountCode(String accountCode) {
	}
	public static String getAccountDesc() {
		return accountDesc;
	}
	public static void setAccountDesc(String accountDesc) {
	}
	public static String getAcPosId() {
		return acPosId;
	}
	public static void setAcPosId(String acPosId) {
	}
	public static String getAcPosType() {
		return acPosType;
	}
	public static void setAcPosType(String acPosType) {
	}
	public static String getBpCategory() {
		return bpCategory;
	}
	public static void setBpCategory(String bpCategory) {
	}
	/**
	 * The BP address getters return the subquery columns chosen through the ouId argument, not the
	 * address columns of the customer row.
	 */
	public static String getBpFrstLineOfAdrs() {
		return bpFrstLineOfAdrs;
	}
	public static void setBpFrstLineOfAdrs(String bpFrstLineOfAdrs) {
	}
	public static String getAreaCode() {
		return areaCode;
	}
	public static void setAreaCode(String areaCode) {
	}
	public static String getBpName1() {
		return bpName1;
	}
	public static void setBpName1(String bpName1) {
	}
	public static String getBpScndLineOfAdrs() {
		return bpScndLineOfAdrs;
	}
	public static void setBpScndLineOfAdrs(String bpScndLineOfAdrs) {
	}
	public static String getBpShrtAdrsLine1() {
		return bpShrtAdrsLine1;
	}
	public static void setBpShrtAdrsLine1(String bpShrtAdrsLine1) {
	}
	public static String getBpThrdLineOfAdrs() {
		return bpThrdLineOfAdrs;
	}
	public static void setBpThrdLineOfAdrs(String bpThrdLineOfAdrs) {
	}
	public static String getBpType() {
		return bpType;
	}
	public static void setBpType(String bpType) {
	}
	public static String getCountryName() {
		return countryName;
	}
	public static void setCountryName(String countryName) {
	}
	public static String getCurrency() {
		return currency;
	}
	public static void setCurrency(String currency) {
	}
	public static String getCustomerId() {
		return customerId;
	}
	public static void setCustomerId(String customerId) {
	}
	public static String getFirstLineOfPrfdName() {
		return firstLineOfPrfdName;
	}
	public static void setFirstLineOfPrfdName(String firstLineOfPrfdName) {
	}
	public static String getFirstLineOfAdrs() {
		return firstLineOfAdrs;
	}
	public static void setFirstLineOfAdrs(String firstLineOfAdrs) {
	}
	public static String getPlace() {
		return place;
	}
	public static void setPlace(String place) {
	}
	/**
	 * The joins force BUSINESS_PARTNER.OU_CODE to equal the movement's operational unit, which the
	 * ouId argument does not filter, so this value can differ from the ouId passed in.
	 */
	public static String getOuCode() {
		return ouCode;
	}
	public static void setOuCode(String ouCode) {
	}
	public static String getScndLineOfAdrs() {
		return scndLineOfAdrs;
	}
	public static void setScndLineOfAdrs(String scndLineOfAdrs) {
	}
	public static String getThrdLineOfAdrs() {
		return thrdLineOfAdrs;
	}
	public static void setThrdLineOfAdrs(String thrdLineOfAdrs) {
	}
	
	
	
	
}
