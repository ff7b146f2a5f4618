/*
 * Collects shared constants for the report tool in one interface: consecutive int codes for
 * element types, string codes for decimal places, page-number patterns, the percentage basis,
 * resize modes, expression and function names, report section names, value type names, and header,
 * footer and detail table names. Fields of an interface are implicitly public, static and final,
 * so every value here is a compile-time constant, and any class that implements the interface can
 * use the names unqualified.
 */
package com.galrafen.reporttool.util;

/**
 * Constants shared by the report tool.
 *
 */
public interface RTConstants {
    
    /** Element Bean Date.*/
    public  final  int  ELEMENT_BEAN_DATE                         = 1;
    /**
     * Element type codes run from 1 to 25 with no gaps or repeats, ELEMENT_BEAN_DATE above taking
     * 1, so the next free code is 26. As int compile-time constants their values are copied into
     * each class that uses them, so changing a number only takes effect once those classes are
     * recompiled.
     */
    public  final  int  ELEMENT_BEAN_PICTURE                      = 2;
    public  final  int  ELEMENT_BEAN_LABEL                        = 3;
    public  final  int  ELEMENT_BEAN_DATA_FIELD                   = 4;
    public  final  int  ELEMENT_BEAN_PAGE_NO                      = 5;
    public  final  int  ELEMENT_BEAN_HORIZONTAL_LINE              = 6;
    public  final  int  ELEMENT_BEAN_VERTICAL_LINE                = 7;
    public  final  int  ELEMENT_BEAN_SUM                          = 8;
    public  final  int  ELEMENT_BEAN_SUM_SUBGROUPS                = 9;
    public  final  int  ELEMENT_BEAN_AVERAGE                      = 10;
    public  final  int  ELEMENT_BEAN_ITEM_COUNT                   = 11;
    public  final  int  ELEMENT_BEAN_MAX                          = 12;
    public  final  int  ELEMENT_BEAN_MIN                          = 13;
    public  final  int  ELEMENT_BEAN_PERCENTAGE                   = 14;
    public  final  int  ELEMENT_BEAN_BAR_CHART                    = 15;
    public  final  int  ELEMENT_BEAN_LINE_CHART                   = 16;
    public  final  int  ELEMENT_BEAN_PIE_CHART                    = 17;
    public  final  int  ELEMENT_BEAN_RECTANGLE                    = 18;
    public  final  int  ELEMENT_EXPRESSION_DATA_FIELD             = 19;
    public  final  int  ELEMENT_BEAN_SHELL                        = 20;
    public  final  int  ELEMENT_BEAN_RICHTEXT_EDITOR	          = 21;
    public  final  int  ELEMENT_BEAN_GROUP_COUNT	                  = 22;
    public  final  int  ELEMENT_BEAN_TOTAL_ITEM_COUNT             = 23;
    public  final  int  ELEMENT_BEAN_TOTAL_GROUP_COUNT            = 24;
    public  final  int  ELEMENT_BEAN_PAGE_TOTAL                   = 25;

    // Enter the decimal format constants here...
    /** Decimal format - Zero decimal places. */
    public final String DECIMAL_FORMAT_NO_DECIMALPLACES           = "0";
    
    /** Decimal format - One decimal place. */
    public final String DECIMAL_FORMAT_ONE_DECIMALPLACES          = "1";
    
    /** Decimal format - Two decimal places. */
    public final String DECIMAL_FORMAT_TWO_DECIMALPLACES          = "2";
    
    /** Decimal format - Three decimal places. */
    public final String DECIMAL_FORMAT_THREE_DECIMALPLACES        = "3";
    
    /** Decimal format - Four decimal places. */
    public final String DECIMAL_FORMAT_FOUR_DECIMALPLACES         = "4";
    
    /** Decimal format - Five decimal places. */
    public final String DECIMAL_FORMAT_FIVE_DECIMALPLACES         = "5";

    // Enter the Page format constants here...
    /** Page format constants. */
    public final String PAGE_FORMAT_PAGENO                                = "n";
    /**
     * The six page formats differ only in their literal text, built from the letters n and N, the
     * word Page, " of " or "/"; nothing in this interface replaces n or N with numbers.
     */
    public final String PAGE_FORMAT_PAGENO_OF_PAGETOTAL                   = "n of N";
    public final String PAGE_FORMAT_PAGENO_SEPARATOR_PAGETOTAL            = "n/N";
    public final String PAGE_FORMAT_WITHPAGE_PAGENO                       = "Page n";
    public final String PAGE_FORMAT_WITHPAGE_PAGENO_OF_PAGETOTAL          = "Page n of N";
    public final String PAGE_FORMAT_WITHPAGE_PAGENO_SEPARATOR_PAGETOTAL   = "Page n/N";

    // Enter the percentage on constants here...
    /** Percentage on constants. */
    public final String PERCENTAGE_ON_REPORT                              = "Report";

    
    // Enter the resize element constants here...
    /** Resize Element constants. */
    public final int RESIZE_ELEMENT_NORESIZE                             = 0;
    /**
     * The resize codes 0 to 3 are distinct, and BOTH equals HORIZONTAL | VERTICAL, since 1 | 2 =
     * 3.
     */
    public final int RESIZE_ELEMENT_HORIZONTAL                           = 1;
    public final int RESIZE_ELEMENT_VERTICAL                             = 2;
    public final int RESIZE_ELEMENT_BOTH                                 = 3;
    
    /** Cell padding. */
    public final int CELL_PADDING                                   = 3;
    
    /**
     * Each of these eight names holds a different string; FUNCTIONS and TEXTFORMAT_EXPRESSION
     * begin with an underscore while the others do not.
     */
    public final String EXPRESSIONS                                 = "Condition_Expression";
    public final String FUNCTIONS                                   = "_FUNCTION";
    public final String DATE_FUNCTION                               = "Date_Function";
    public final String CHART_EXPRESSION                            = "Bar_Chart_Expression";
    public final String TEXTFORMAT_EXPRESSION                       = "_TextFormatExpression";
    public final String PAGENOFUNCTION                              = "PageNoFunction";
    public final String PAGETOTALFUNCTION                           = "PageTotalFunction";
    public final String LABELFUNCTION                               = "LabelFunction";
    
    
    /* Report section name constants */
    public final String REPORTTREE                                  = "Report Tree";
    /**
     * Section names contain spaces: ITEMBAND is "Item Band" whereas DETAIL_TABLE below is
     * "ItemBand", so the two are not interchangeable.
     */
    public final String PAGEHEADER                                  = "Page Header";
    public final String PAGEFOOTER                                  = "Page Footer";
    public final String REPORTHEADER                                = "Report Header";
    public final String REPORTFOOTER                                = "Report Footer";
    public final String ITEMBAND                                    = "Item Band";
    /**
     * Appending a group number gives the full name, for example GROUPHEADER + 2 yields "Group
     * Header_2", with the trailing underscore keeping the number apart from the word.
     */
    public final String GROUPHEADER                                 = "Group Header_"; // To be appended with the Group Number.
    public final String GROUPFOOTER                                 = "Group Footer_"; // To be appended with the Group Number.
    public final String SUBGROUPHEADER                              = "Sub Group Header_"; // To be appended with the Group Number.
    public final String SUBGROUPFOOTER                              = "Sub Group Footer_"; // To be appended with the Group Number.
    /**
     * WATERMARK has no trailing underscore, unlike the four group section names before it.
     */
    public final String WATERMARK                                   = "Watermark";
    
    /**
     * The type names are the strings "Number", "Date" and "String"; text built at run time should
     * be compared to them with equals, since only literals and interned strings are the same
     * object.
     */
    public final String NUMBER_TYPE                                 = "Number";
    public final String DATE_TYPE                                   = "Date";
    public final String STRING_TYPE                                 = "String";

    /**
     * Both prefixes end with a dot, so appending a name gives a dotted form, for example
     * HEADER_PREFIX + "Total" is "HEADER.Total".
     */
    public final String HEADER_PREFIX                               = "HEADER.";
    public final String FOOTER_PREFIX                               = "FOOTER.";
    /**
     * The table names are single words without spaces, unlike the section names above.
     */
    public final String HEADER_TABLE                                = "Header";
    public final String FOOTER_TABLE                                = "Footer";
    public final String DETAIL_TABLE                                = "ItemBand";
    
}
