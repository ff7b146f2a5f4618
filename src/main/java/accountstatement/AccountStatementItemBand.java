/*
 * Computes per-position values for the body of an account statement. The static initializer opens
 * one shared connection and prepares six queries. getChequeNum searches three tables in turn for a
 * cheque or voucher number, and getUnderclearBal sums cheques still awaiting clearing. getOpngBal1
 * and getOpngBal2 return the latest carried-forward amount and the signed total of movements
 * before a start date. All methods share the connection, the statements and the rs field, and on
 * no result or on an error they fall back to an empty string or 0.
 */
package accountstatement;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AccountStatementItemBand {
		
	
	
	
	private static String chequeNum = "";
	
	private static Connection con=null;
	private static Statement stat=null;
	
	private static PreparedStatement statChqEnchashment=null;
	private static PreparedStatement statClearing_In= null;
	private static PreparedStatement statClearing_Out=null;	
	private static PreparedStatement statUnderClrgBal= null;
	private static PreparedStatement statOpngBal1 = null;
	private static PreparedStatement statOpngBal2 = null;
	
	private static ResultSet rs=null;	
		
	/**
	 * Never assigned in this class, so each stays 0 and is the value returned when a balance query
	 * yields no number or fails.
	 */
	private static double underclearBal=0,opngBal1=0,opngBal2=0;
	
		
	private static StringBuffer queryString1= new StringBuffer();
	private static StringBuffer queryString2= new StringBuffer();
	private static StringBuffer queryString3= new StringBuffer();
	private static StringBuffer queryString4= new StringBuffer();
	private static StringBuffer queryString5= new StringBuffer();
	
	/**
	 * Runs at first use of the class. A driver or SQL failure is printed and swallowed, which
	 * leaves the remaining statements null, so each method then throws a NullPointerException
	 * inside its own try and returns its fallback.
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
							
			// Each of the three lookups takes position type as parameter 1 and position number as
			// parameter 2.
			statChqEnchashment = con.prepareStatement("select chq_num from cheque_encashment ce where ce.pos_typ = ? and ce.pos_num=?");
			
			statClearing_In = con.prepareStatement("select chq_no from clearing_in cin where cin.pos_typ = ? and cin.pos_num=?");
			
			statClearing_Out = con.prepareStatement("select voch_no from clearing_out cout where cout.pos_typ = ? and cout.pos_num=?");
			
			System.out.println("cretaed cheqnum statement");
			
			// Sums cheque amounts in clearing_out for the position where chq_stat is 10 and the
			// cheque date is on or before the end date. The cheque must sit in a batch of status 2
			// whose clearing date is on or after the start date or still unset. The parameters are
			// type, id, end date and start date.
			queryString1.append("select sum(chq_amt) from clearing_out a, clearing_batch b where ");
			queryString1.append("a.acc_pos_typ = ? and a.acc_pos_num = ? and ");
			queryString1.append("a.chq_stat = 10 and a.chq_dt < = cast(? as datetime) and "); 
			queryString1.append("( b.clr_dt > =cast(? as datetime) or   b.clr_dt is null ) ");                                      
			queryString1.append("and a.batch_no = b.batch_no and b.batch_stat =2");
						
			statUnderClrgBal = con.prepareStatement(queryString1.toString());
			System.out.println("prepared state created "+queryString1.toString());
			
			// Parameters are ou, type, id, ou, type, id, date. Rows must be dated before the day
			// preceding the start: a start on the 1st keeps rows up to the end of the 29th or 30th
			// of the prior month.
			queryString2.append("select mvmnt_amt from carry_forward_movement where ou_id = ");
			queryString2.append("? and acnt_pos_typ = ? and acnt_pos_id = ");
			// The inner max finds the latest generation date before the cutoff, and the outer
			// query returns the amount stored on that date. If no row lies before the cutoff, max
			// is NULL, the equality matches nothing and the caller gets 0.
			queryString2.append("? and sub_acnt_id = 1 and mvmnt_gen_dt = (select ");
			queryString2.append("max(mvmnt_gen_dt) from carry_forward_movement where ou_id = ");
			queryString2.append("? and acnt_pos_typ = ? and ");
			queryString2.append("acnt_pos_id = ? and mvmnt_gen_dt < (cast(? as ");
			queryString2.append("datetime) -1))");
			
			System.out.println("queryString opng bal"+queryString2.toString());
			statOpngBal1 = con.prepareStatement(queryString2.toString());
			
			// DR_CR_FLG '1' adds the amount and '2' subtracts it; any other flag gives NULL, which
			// SUM skips. For example, 100 with flag 1 and 30 with flag 2 sum to 70.
			queryString3.append("select sum( case DR_CR_FLG when '1' then MVMNT_AMT when '2' then ");
			queryString3.append("(-MVMNT_AMT) end ) mvmnt_amount from movement mov where ou_id = ");
			queryString3.append("? and max_dt > (select opng_dt-1 from account ac ");                                            
			queryString3.append("where  mov.acnt_pos_id = ac.pos_id and mov.acnt_pos_typ = ac.pos_type and ");
			// The parameters are ou, start date, end date, type and id. The bounds keep movements
			// valued before the start date; the end-date bound removes more only when the end
			// precedes the start. max_dt must fall later than the day before the account's opening
			// date.
			queryString3.append("mov.sub_acnt_id = ac.sub_acnt_id ) and val_dt < (cast(? as ");
			queryString3.append("datetime)) and val_dt <=(cast(? as datetime)) and ");  
			queryString3.append("mov.acnt_pos_typ = ? and mov.acnt_pos_id = ");  
			queryString3.append("? and mov.sub_acnt_id = 1");
						
			statOpngBal2 = con.prepareStatement(queryString3.toString());
			
			System.out.println("All statememts compiled");
		} 
		catch(ClassNotFoundException cl)
		{
			cl.printStackTrace();
		}
		catch(SQLException sq)
		{
			sq.printStackTrace();
		}
		
	}
	
	public static void main(String args[])
	{
		try 
		{
			// Runs every lookup three times with the same arguments, reusing the prepared
			// statements; the dates are month/day/year strings, as 10/30/2004 shows.
			for(int i=0;i<=2;i++)
			{
				
				
				System.out.println("getChequeNum "+AccountStatementItemBand.getChequeNum("01/02/2004","601","44"));
				
				
				System.out.println("underclr bal :"+AccountStatementItemBand.getUnderclearBal("10/01/2004","10/30/2004","381","109"));
				
				System.out.println("Over ");
				System.out.println("opng bal 1:"+AccountStatementItemBand.getOpngBal1("129","1385","1","11/01/2004"));
				
				System.out.println("opng bal 2:"+AccountStatementItemBand.getOpngBal2("129","1385","1","11/01/2004","11/30/2004"));
				
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
	}
	
	// Looks up the cheque number in cheque encashment, then clearing in, then clearing out.
	public static String getChequeNum(String valdate,String posId,String posType)
	{
		String result="";
		
		try
		{
			statChqEnchashment.setString(1,posType);
			statChqEnchashment.setString(2,posId);
			System.out.println("Executing chqnum ..");
			rs = statChqEnchashment.executeQuery();
			System.out.println("Over ");
			if(rs!= null)
			{
				
				if(rs.next())
				{
					result = rs.getString(1);
				}
				rs.close();
			}
			// An empty result moves on to the next table. If the column held SQL NULL, result is
			// null and length() throws, so the catch returns an empty string without trying the
			// remaining tables.
			if(result.length()>0)
				return result;
			
			statClearing_In.setString(1,posType);
			statClearing_In.setString(2,posId);
			System.out.println("Executing Clearing In");
			rs = statClearing_In.executeQuery();
			System.out.println("Over ");
			if(rs!= null)
			{				
				if(rs.next())
				{
					result = rs.getString(1);					
				}
				rs.close();
			}
			if(result.length()>0)
				return result;
			
			statClearing_Out.setString(1,posType);
			statClearing_Out.setString(2,posId);
			System.out.println("executing clearing out");
			rs = statClearing_Out.executeQuery();
			System.out.println("Over..");
			if(rs!= null)
			{			
				
				if(rs.next())
				{
					result = rs.getString(1);
										
				}
				rs.close();
			}
			if(result.length()>0)
				return result;
			
			return "";
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return "";
		}
		
	}
	
	
	
	/**
	 * @param chequeNum The chequeNum to set.
	 */
	public void setChequeNum(String chequeNum) {
		AccountStatementItemBand.chequeNum = chequeNum;
	}
	public static double getUnderclearBal(String startDate,String endDate,String posId,String posType)
	{
		
		try
		{
			// The end date binds to the cheque-date bound (parameter 3) and the start date to the
			// clearing-date bound (parameter 4), following the placeholder order rather than the
			// argument order.
			statUnderClrgBal.setString(1,posType);
			statUnderClrgBal.setString(2,posId);
			statUnderClrgBal.setString(3,endDate);	
			statUnderClrgBal.setString(4,startDate);
			rs = null;
			System.out.println("executing Underclearing balance");
			rs = statUnderClrgBal.executeQuery();
			System.out.println("Over..");
			if(rs!=null)
			{
			
				if(rs.next())
				{	
					String sum = rs.getString(1);
					// SUM over no rows gives NULL, which skips the parse and falls through to the
					// 0 held in underclearBal.
					if(sum!=null)
					{
						return Double.parseDouble(rs.getString(1));
						
					}
					
				}
				
				
			}
			
			
		}
		catch(Exception ex)
		{
			System.out.println("Error here "+ex.getMessage());
			ex.printStackTrace();
		}
		
		return underclearBal;
		
		
	}
	public static void setUnderclearBal(double underclearBal) {
	}	
	/**
	 * @return Returns the opngBal1.
	 */
	public static double getOpngBal1(String bp_ou_code,String ac_posId,String ac_posType,String startDate) 
	{
		
		try 
		{
			
			statOpngBal1.setString(1,bp_ou_code);
			// The arguments come in the order ou, id, type, but the binding puts type before id to
			// match the placeholders.
			statOpngBal1.setString(2,ac_posType);
			statOpngBal1.setString(3,ac_posId);
			statOpngBal1.setString(4,bp_ou_code);			
			statOpngBal1.setString(5,ac_posType);
			statOpngBal1.setString(6,ac_posId);
			statOpngBal1.setString(7,startDate);
			
			
			System.out.println("executing Opening balance");
			rs = statOpngBal1.executeQuery();
			System.out.println("Over..");
			
			if(rs!=null)
			{
			
				// Only the first row is read, so if several carried-forward rows share the latest
				// date, the others are ignored.
				if(rs.next())
				{
					String strOpngBal1 = rs.getString(1);
					if(strOpngBal1!=null)
					{
						return Double.parseDouble(strOpngBal1);
						
					}
					
				}
				
			}
			
			rs.close();
		} 
		catch (Exception e) 
		{			
			e.printStackTrace();
		}
		
		return opngBal1;
		
	}
	
	public static void setOpngBal1(double opngBal1) {
	}
	/**
	 * @return Returns the opngBal2.
	 */
	public static double getOpngBal2(String bp_ou_code,String mv_posId,String mv_posType,String startDate,String endDate) 
	{
		try 
		{
						
			// Bound in placeholder order: ou, start, end, type, id; the argument list gives id
			// before type.
			statOpngBal2.setString(1,bp_ou_code);
			statOpngBal2.setString(2,startDate);
			statOpngBal2.setString(3,endDate);
			statOpngBal2.setString(4,mv_posType);
			statOpngBal2.setString(5,mv_posId);
			System.out.println("Executing Opening bal 2");
			rs = statOpngBal2.executeQuery();			
			System.out.println("Over..");
			if(rs!=null)
			{
			
				// An aggregate without GROUP BY returns exactly one row, so next() is called
				// without checking its result; the sum is NULL when no movement matches, which
				// gives 0.
				rs.next();				
				String strOpngBal2 = rs.getString(1);
						
				if(strOpngBal2!=null)
				{					
					return Double.parseDouble(strOpngBal2);										
				}								
			}			
			rs.close();
		} 
		catch (Exception e) 
		{			
			e.printStackTrace();
		}
		
		return opngBal2;
	}
	public static void setOpngBal2(double opngBal2) {
	}
}
