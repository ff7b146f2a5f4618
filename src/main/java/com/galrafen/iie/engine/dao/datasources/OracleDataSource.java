package com.galrafen.iie.engine.dao.datasources;

/**
 * OracleDataSource class.
 *
 * OracleDataSource class would take care the data
 * from ORACLE DATABase
 * 
 * */
public class OracleDataSource extends GeneralSingleDataSouce implements SeEDataSource {

    private String strDB = "ORACLE";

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
     *  searchValue = to_date('08/31/2006 00:00:00','mm/dd/yyyy HH24:MI:SS');
     *  here mm/dd/yyyy HH24:MI:SS is a Oracle DateFormat
     *
     * @param searchValue <code>String</code> For query.
     * @param strCondition <code>String</code> conditionType
     * @param strColumn <code>String</code> column
     * @return <code>String</code> search value and column separated by ~~
     */
    public String convertToDate(String searchValue, String strCondition, String strColumn) {

        String timeformat = "";
        if (strCondition.indexOf(">") >= 0) {
            timeformat = "00:00:00";
        } else {
            timeformat = "23:59:59";
        }

        if (!(strCondition.equals("="))) {
            searchValue = new StringBuffer().append("to_date('").append(searchValue).append(" ").append(timeformat).append("'").append(",'mm/dd/yyyy HH24:MI:SS')").toString();
        } else {
            searchValue = new StringBuffer().append("to_date('").append(searchValue).append("','mm/dd/yyyy')").toString();
            strColumn = new StringBuffer().append("to_date(").append(strColumn).append(",'dd-mm-yy')").toString();
        }
        searchValue = new StringBuffer().append(searchValue).append("~~").append(strColumn).toString();
        return searchValue;
    }

    /** rowCount method
     *
     * Returns the no of rows for the given database
     * 
     * eg:
     * if dbtyep name is Oracledatabase
     * then method returns rownum as one of query
     * as , rownum<= 100
     *
     * @param noOfRows <code>String</code> no of rows to be fetch 
     * @param strDBName <code>String</code> which is the database
     * @param strPosition <code>String</code> is position number
     * @return strReturn <code>String</code> query
     */
    public String rowCount(String noOfRows, String strDBName, String strPosition) {

        String strReturn = "";

        if (!(noOfRows.equalsIgnoreCase("all"))) {
            if (strDBName.compareToIgnoreCase(strDB) == 0 && strPosition.equals("END")) {
                strReturn = new StringBuffer().append(" rownum<= ").append(noOfRows).append(" ").toString();
            }
        }

        return strReturn;
    }

    private void cmdPrint(Object obj) {
        System.out.println(obj);
    }
}
