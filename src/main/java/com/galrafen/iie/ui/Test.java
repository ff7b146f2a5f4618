package com.galrafen.iie.ui;

public class Test {
    String text = "Now is the time \n" +
    " and for all men of goodwill \n" +
    " for those who will! ";
    /** Searches the text for the given word. */
    public String selectExactWord(String sp) {
        String s = text;
        int i =s.indexOf(sp);
        int j = 0;
        while (0 <= i && j< s.length()) {
            if((i == 0 || isWordBreak(s.charAt(i-1))) && 
            (i + sp.length() == s.length() || isWordBreak(s.charAt(i+sp.length())))){
                return s.substring(i, i + sp.length());
            }
            j = i + 1;
            i =s.substring(j).indexOf(sp);
            
            if(i < 0)
                return "";
            i += j;
        }
        return s;
    } 
    /** A whitespace character is \t \n \u000b \f \r */ 
    boolean isWhitespace(char c) { 
        return c == '\t' || c == '\n' || 
        c == '\u000b' || c == '\f' || c == '\r'; 
    } 
    /** Check for word break positions */ 
    boolean isWordBreak(char ch) {  
        boolean wordStuff = 
        ('A' <= ch && ch <= 'Z') || // Uppercase
        ('a' <= ch && ch <= 'z') || // Lowercase
        ('0' <= ch && ch <= '9');   // Numeral
        return !wordStuff;
    }
    public static void main(String[] args) {
        String text = "Gross Fx_Gross";
        String searchText ="Gross";
        String replaceText="1233";
        System.out.println(text.replaceAll(searchText,replaceText));
    } 
}
