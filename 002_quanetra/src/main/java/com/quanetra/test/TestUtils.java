package com.quanetra.test;

import java.util.Hashtable;
import java.util.Vector;

public class TestUtils {


    /**
     * @param sourceString the string to be processed
     * @param toBeReplaced the pattern to be processed
     * @param replacement the replacement string
     * @return a copy of the sourceString where all the occourrences of the <code> toBeReplaced </code> pattern have been replaced with <code> replacement </code>
     */
    public static String stringReplaceAll(String sourceString,String toBeReplaced,String replacement) {
     // An empty toBeReplaced leaves the string as it is.
     int i, from=0;
     String newString=sourceString;

     // The search goes on after each replacement, so a replacement holding the pattern is kept.
     while (toBeReplaced.length()>0 && (i=newString.indexOf(toBeReplaced,from)) >=0 ) {
         newString=newString.substring(0,i)+replacement+newString.substring(i+toBeReplaced.length(),newString.length());
         from=i+replacement.length();
     }
     return newString;
    }

    /**
     * @param sourceString the string to be processed
     * @param toBeReplaced the pattern to be processed
     * @param replacement the replacement string
     * @return a copy of the sourceString where the first occurence of the <code> toBeReplaced </code> pattern have been replaced with <code> replacement </code>
     */
    public static String stringReplaceOne(String sourceString,String toBeReplaced,String replacement) {
     int i;
     String newString=sourceString;

     if ((i=newString.indexOf(toBeReplaced)) >=0 ) {
         newString=newString.substring(0,i)+replacement+newString.substring(i+toBeReplaced.length(),newString.length());
     }
     return newString;
    }

    public static void DEBUG(String message) {
        System.out.println(message);
    }
    public static void INFO(String message) {
        System.out.println(message);
    }
    public static void StopDEBUG() {
    }

    /**
     * Parses "key=value" lines into a Hashtable, url-decoding the values
     * @param responseStr
     */
    public static Hashtable parseResponse(String responseStr) {
         Hashtable key_values=new Hashtable();


         /* Set up a multi-line string holder */
         Vector multilineProperties=splitString(responseStr,"\n");

         /* split all the multi-line property into a key=value */
         for(int myProperties=0;myProperties<multilineProperties.size();myProperties++) {
             // Only the text before the second '=' becomes the value, so "a=b=c" yields value "b".
             Vector temp = TestUtils.splitString((String) multilineProperties.elementAt(myProperties),"=");
             String key = null;
             String value = null;
             if(temp.size() >= 1) {
                 key = (String) temp.elementAt(0);
             } else {
                 key = "";
             }
             if(temp.size() >= 2) {
                 value = (String) temp.elementAt(1);
             } else {
                 value = "";
             }
             // A repeated key keeps the last value; lines without '=' map to an empty value.
             key_values.put(key,urlDecode(value));
         }
         return key_values;
    }

   public static Vector splitString(String strIn,String separator) {
        Vector response=new Vector();
        int i=-1;

        // Pieces are trimmed and empty middle pieces are kept, but a trailing empty piece is
        // dropped: "a,,b," gives [a, "", b].
        while ((i=strIn.indexOf(separator))>=0) {
            response.addElement(strIn.substring(0,i).trim());
            strIn=strIn.substring(i+separator.length(),strIn.length());
        }
        if (strIn.length()>0) response.addElement(strIn.trim());
        return response;
    }


    public static String urlDecode(String input) {
        StringBuffer output=new StringBuffer();
        int i=0,skip=0;
        char data;

        while (i< input.length()) {
           data=input.charAt(i);
           if (skip>0) skip--;
           else {
              if (data=='+') output.append(' ');
              else {
                 if (data=='%') {
                   StringBuffer hexDigits=new StringBuffer();
                   // Needs two characters after '%'; a truncated escape throws
                   // StringIndexOutOfBoundsException.
                   hexDigits.append(input.charAt(i+1));
                   hexDigits.append(input.charAt(i+2));
                   output.append((char) Integer.parseInt(hexDigits.toString(),16));
                   skip=2;
                 } else output.append(data);
              }
           }
           i++;
        }
        return output.toString();
    }

    public static char HexChar(int i) {
      return "0123456789ABCDEF".charAt(i);
    }

    public static String urlEncode(String input) {
        StringBuffer output=new StringBuffer();
        char data;

        int i=0;
        while (i< input.length()) {
           data=input.charAt(i);
           if (data==' ') output.append('+');
           else {
             if ((data>='A' && data<='Z') ||
                 (data>='a' && data<='z') ||
                 (data>='0' && data<='9')) output.append(data);
             else {
                output.append('%');
                // Only the low byte is encoded, so characters above 0xFF lose their upper bits.
                output.append(HexChar((data & 0x00F0) >> 4));
                output.append(HexChar(data & 0x000F));
             }
           }
           i++;
        }
        return output.toString();
    }
}
