/*
 * Holds string constants used as lookup names, and reads configuration values from the classpath
 * resource /IIE.properties. The first getProperty call creates one shared Properties object and
 * loads the resource into it. Later calls read from that same object and never reload it, so edits
 * to the resource at run time are not picked up. Most constants are key names whose meaning rests
 * on the code that uses them; a few hold literal values instead.
 */
package com.galrafen.rep.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class IIEProperties {
	public static String PAGE_SIZE_NAME = "PAGE_SIZE";
	/**
	 * Unlike its neighbours this is a value, not a key name: a page size of 3000 held as text.
	 */
	public static String DEFAULT_PAGE_SIZE = "3000";
	public static String VERSION_NUM = "VERSION_NUM";
	public static String BASE_URL = "BASE_URL";
        public static String NON_SSL_BASE_URL = "NON_SSL_BASE_URL";
	public static String APPLICATION_XML = "APPLICATION_XML";
	public static String SESSION_ID_KEY = "SESSION_ID_KEY";
	public static String USERNAME_KEY = "USERNAME_KEY";
	public static String PASSWORD_KEY = "PASSWORD_KEY";
	public static String TRUSTSTORE_DIR = "TRUSTSTORE_DIR";
	public static String TRUSTSTORE = "TRUSTSTORE";
	public static String KEYSTORE_PASSWORD = "KEYSTORE_PASSWORD";
	/**
	 * These two hold literal subject and sender text for alert messages rather than names to look
	 * up.
	 */
	public static String AlertMsgSubject = "Alert from IIE Administrator";
	public static String AlertMsgSender = "alerts@mail.example";
	/**
	 * Most reports below get a pair of names, one ending in _RP and one in _TREE; the graph
	 * entries further down end in TREE_RP instead, and some entries have no pair.
	 */
	public static String ALM_TIME_BUCKETS = "ALM_TIME_BUCKETS_RP";
	public static String ALM_TIME_BUCKETS_TREE = "ALM_TIME_BUCKETS_TREE";
	public static String RESIDUAL_MATURITY = "RESIDUAL_MATURITY_RP";
	public static String RESIDUAL_MATURITY_TREE = "RESIDUAL_MATURITY_TREE";
	public static String LOAN_ACCOUNT = "LOAN_ACCOUNT_RP";
	public static String LOAN_ACCOUNT_TREE = "LOAN_ACCOUNT_TREE";
	public static String AMOUNTWISE_TIMEBUCKET = "AMOUNTWISE_TIMEBUCKET_RP";
	public static String AMOUNTWISE_TIMEBUCKET_TREE = "AMOUNTWISE_TIMEBUCKET_TREE";
	public static String PERFORMANCE_BUDGET = "PERFORMANCE_BUDGET_RP";
	public static String PERFORMANCE_BUDGET_TREE = "PERFORMANCE_BUDGET_TREE";
	public static String RATEWISE_TIMEBUCKET = "RATEWISE_TIMEBUCKET_RP";
	public static String RATEWISE_TIMEBUCKET_TREE = "RATEWISE_TIMEBUCKET_TREE";
	public static String PORTFOLIO = "PORTFOLIO_RP";
	public static String PORTFOLIO_TREE = "PORTFOLIO_TREE";
	public static String BOND_ANALYSIS = "BOND_ANALYSIS_RP";
	public static String BOND_ANALYSIS_TREE = "BOND_ANALYSIS_TREE";
	public static String POSITIONPERFSUMM = "POSITION_PERF_SUMM_RP";
	public static String POSITIONPERFSUMM_TREE = "POSITION_PERF_SUMM_TREE";
	public static String PORTFOLIO_BALANCE = "PORTFOLIO_BALANCE_RP";
	public static String PORTFOLIO_BALANCE_TREE = "PORTFOLIO_BALANCE_TREE";
	public static String MONTHLY_CONSOLIDATED_RP = "MONTHLY_CONSOLIDATED_RP";
	public static String MONTHLY_CONSOLIDATED_DETAIL_RP = "MONTHLY_CONSOLIDATED_DETAIL_RP";
	public static String CHARGE_GRAPH_RP = "CHARGE_GRAPH_RP";
	public static String CHARGE_GRAPH_TREE_RP = "CHARGE_GRAPH_TREE_RP";
	public static String DEMAND_GRAPH_RP = "DEMAND_GRAPH_RP";
	public static String DEMAND_GRAPH_TREE_RP = "DEMAND_GRAPH_TREE_RP";
	public static String CONSUMPTION_GRAPH_RP = "CONSUMPTION_GRAPH_RP";
	public static String CONSUMPTION_GRAPH_TREE_RP = "CONSUMPTION_GRAPH_TREE_RP";
	public static String HISTORICAL_POOL_PRICE_GRAPH = "HISTORICAL_POOL_PRICE_GRAPH";
	public static String CURR_DAY_POOL_PRICE_GRAPH = "CURR_DAY_POOL_PRICE_GRAPH";

	public static String UTILITY_LIST = "UTILITY_LIST";
	public static String CONTRACT_LIST = "CONTRACT_LIST";
	public static String SERVICE_TYPE_LIST = "SERVICE_TYPE_LIST";
	public static String CUSTOMER_TYPE_REQUEST = "CUSTOMER_TYPE_REQUEST";
	public static String COMPANY_LIST = "COMPANY_LIST";
	public static String USER_TYPE_LIST = "USER_TYPE_LIST";
	public static String USER_ADMIN 	= "USER_ADMIN";
	public static String USER_INFO_LIST = "USER_INFO_LIST";
	public static String USER_COLUMN_LIST = "USER_COLUMN_LIST";
	public static String ChangePassword = "ChangePassword";
	
	/**
	 * Null until the first getProperty call, then shared by every caller.
	 */
	private static Properties instance;
    public static String getProperty(String name) {
    	if(instance == null) {
    		try {
    			// The object is assigned before loading, so if loading throws an IOException the
    			// empty Properties is kept and the trace printed, and this and later calls return
    			// null instead of retrying.
    			instance = new Properties();
    			// The leading slash resolves the name from the classpath root, not from this
    			// class's package; try-with-resources closes the stream whether load returns or
    			// throws.
    			try (InputStream in = IIEProperties.class.getResourceAsStream("/IIE.properties")) {
    				instance.load(in);
    			}
    		}catch(IOException ioe){
    			ioe.printStackTrace();
    		}
    	}
        // Returns null for any name the resource does not define.
        return instance.getProperty(name);
      }
    
}
