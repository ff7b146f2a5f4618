package accountstatement;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The account statement helpers on their default connection, the SQL Server stand-in, over the
 * sample account of sql/accountstatement.sql (position 1385, type 1, unit 129).
 */
public class AccountStatementTest {

    @BeforeClass
    public static void loadAccounts() throws Exception {
        Class.forName("standin.jdbc.StandInDriver");
        Connection conn = DriverManager.getConnection(
                "jdbc:microsoft:sqlserver://localhost:1433;DatabaseName=chennai;user=sa;password=DB_PASSWORD");
        conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/sql/accountstatement.sql'");
        // a carried-forward balance of a position of another type
        conn.createStatement().execute("INSERT INTO CARRY_FORWARD_MOVEMENT VALUES (129, 44, 601, 1, 500.00, '2004-09-30')");
        conn.close();
    }

    @Test
    public void headerOfTheSampleAccount() {
        AccountStatementHeader.setHeaderInfo("1385", "1", "129");
        assertEquals("501", AccountStatementHeader.getCustomerId());
        assertEquals("T Nagar", AccountStatementHeader.getScndLineOfAdrs());
        assertEquals("India", AccountStatementHeader.getCountryName());
        assertEquals("Savings Account", AccountStatementHeader.getAccountDesc());
        // the unit's own address
        assertEquals("Teynampet", AccountStatementHeader.getBpScndLineOfAdrs());
        // a position with no row keeps nothing of the one before
        AccountStatementHeader.setHeaderInfo("9999", "1", "129");
        assertEquals("", AccountStatementHeader.getCustomerId());
    }

    @Test
    public void balancesOfTheStatementPeriod() {
        // the last carried-forward balance dated before the day before the start
        assertEquals(10250.0, AccountStatementItemBand.getOpngBal1("129", "1385", "1", "11/01/2004"), 0);
        assertEquals(500.0, AccountStatementItemBand.getOpngBal1("129", "601", "44", "11/01/2004"), 0);
        assertEquals(3800.0, AccountStatementItemBand.getOpngBal2("129", "1385", "1", "11/01/2004", "11/30/2004"), 0);
        // status-10 cheques up to the end whose batch clears from the start on or has not cleared
        assertEquals(4000.0, AccountStatementItemBand.getUnderclearBal("10/01/2004", "10/30/2004", "381", "109"), 0);
    }

    @Test
    public void chequeNumberFromTheFirstTableThatHasOne() {
        assertEquals("000451", AccountStatementItemBand.getChequeNum("", "1385", "1"));
        assertEquals("100017", AccountStatementItemBand.getChequeNum("", "601", "44"));
        assertEquals("V0701", AccountStatementItemBand.getChequeNum("", "381", "109"));
        assertEquals("", AccountStatementItemBand.getChequeNum("", "1", "1"));
    }
}
