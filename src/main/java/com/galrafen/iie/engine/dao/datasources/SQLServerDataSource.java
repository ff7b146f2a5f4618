package com.galrafen.iie.engine.dao.datasources;

/**
 * SQLServerDataSource class.
 *
 * SQLServerDataSource class would take care the data
 * from SQL SERVER DATABase
 * 
 * */
public class SQLServerDataSource extends GeneralSingleDataSouce implements SeEDataSource {

    private String strDB = "MS SQL SERVER";
    private boolean isProcedure;

    /** convertToDate method
     *
     * Converts the given search value into date field and returns the searchvalue 
     * based on the search condition
     * 
     * eg:
     *  if(searchCndition is grcater than){
     *      time field is 00:00:00
     *  }else{
     *       time field is 23:59:59
     *  }
     *  searchValue = cast ('08/31/2006 00:00:00' as datetime);
     *  here datetime is a SQL DateFormat
     *
     * @param searchValue <code>String</code> For query.
     * @param strCondition <code>String</code> conditionType
     * @param strColumn <code>String</code> column
     * @return <code>String</code> search value and column separated by ~~
     */
    public String convertToDate(String searchValue, String strCondition, String strColumn) {

        String timeformat = "";
        if (strCondition.indexOf(">=") >= 0) {
            timeformat = "00:00:00";
        } else {
            timeformat = "23:59:59";
        }

        if (!(strCondition.equals("="))) {
            searchValue = new StringBuffer().append("cast ('").append(searchValue).append(" ").append(timeformat).append("'").append(" as datetime)").toString();
        } else {
            searchValue = new StringBuffer().append("'").append(searchValue).append("'").toString();
        }
        searchValue = new StringBuffer().append(searchValue).append("~~").append(strColumn).toString();
        return searchValue;
    }

    /** rowCount method
     *
     * Returns the no of rows for the given database
     * 
     * eg:
     * if dbtyep name is MSSQL SERVER
     * then method returns top 100 as one of query
     * as , select top 100* from table
     *
     * @param noOfRows <code>String</code> no of rows to be fetch 
     * @param strDBName <code>String</code> which is the database
     * @param strPosition <code>String</code> is position number
     * @return strReturn <code>String</code> query
     */
    public String rowCount(String noOfRows, String strDBName, String strPosition) {

        String strReturn = "";
        if (!(noOfRows.equalsIgnoreCase("all"))) {
            if (strDBName.compareToIgnoreCase(strDB) == 0 && strPosition.equals("START")) {
                strReturn = new StringBuffer().append(" top ").append(noOfRows).append(" ").toString();
            }
        }
        return strReturn;
    }

    private void cmdPrint(Object obj) {
        System.out.println(obj);
    }
}
