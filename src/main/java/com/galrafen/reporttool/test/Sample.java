/*
 * Prints, trimmed, each non-blank piece of a fixed string that lies between two consecutive
 * ampersands, skipping pieces that contain an underscore. With this input exactly one line is
 * printed.
 */
package com.galrafen.reporttool.test;

public class Sample {
       public static void main(String[] args) {
           String testString = "I am & robin & &_Robin_& fine";
           int size;
           int next;
           String subStr;
           size=testString.indexOf("&");
           while ((next = testString.indexOf("&", size+1))!=-1){
               subStr = testString.substring(size+1, next);
               subStr = subStr.trim();
               if (!subStr.equals("") && subStr.indexOf("_")==-1){
                   System.out.println("Sub-->"+subStr);
               }
               size = next;
           }
       }
   }
