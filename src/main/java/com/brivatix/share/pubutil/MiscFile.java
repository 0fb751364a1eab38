/*
 * Reads a whole file into memory as text, or opens it for line reading; each reading method
 * returns null rather than partial content when reading fails.
 */
package com.brivatix.share.pubutil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class MiscFile {

  public static StringBuffer fileToStringBuffer(String fName) {
        StringBuffer sBuff = new StringBuffer();
        InputStreamReader inStr = null;
        try {
            // An InputStreamReader built without a charset decodes with the platform default.
            inStr = new InputStreamReader(new FileInputStream(fName));
            char[] cBuff = new char[4096];
            int charsRead;
            while (-1 != (charsRead = inStr.read(cBuff))) {
                sBuff.append(cBuff,0,charsRead);
            }
            return sBuff;
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        finally {
          // If opening failed, inStr is still null and the close throws, which the empty catch
          // absorbs.
          try{ inStr.close(); }catch(Exception ex){}
        }
        return null;
    } //-------fileToStringBuffer(String)-------


    public static String fileToString(String fName) {
        String content = "";
        BufferedReader brin = null;

        try {
          brin = new BufferedReader(new FileReader(fName));
          String nextLine;
          while ((nextLine = brin.readLine()) != null) {
            // Each line is rejoined with "\n", so CRLF endings become LF and a last line without a
            // terminator gains one.
            content +=  nextLine + "\n";
          }
          brin.close();
          return content;
        }
        catch (IOException e) {
          try {
            if (brin != null) {
              brin.close();
            }
          }
          catch (IOException e1) {
          }
        }

        // As in fileToStringBuffer, a file that cannot be read in full gives null, not part of it.
        return null;
    } // fileToString(String);

    /**
     * Returns an open reader that the caller must close, or null if the file can't be opened.
     */
    public static BufferedReader getBufferedReader(String fName) {
        try {
          FileReader fR = new FileReader(fName);
          if (fR == null) return null;
          return new BufferedReader(fR);
        }
        catch(Exception ex){
          ex.printStackTrace();
          return null;
        }
    } // getBufferedReader(String);

}
