package com.brivatix.share.pubutil;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Class to record messages in a log files.
 */

/**
 * if we need create another logger to record different log.
 * you should init fileProp and debugProp variable.
 *
 */
public class Logger {

  static String fileProp = "pubutil.Logger.file";

  static String debugProp = "pubutil.Logger.debugLevel";

  static String defaultFileName = "dbLog.log";
  String fileName;
  int debugLevel; // logging is disabled when not positive

  /**
   * name a new logger.
   */
  public Logger(String fName) {
    fileName = fName;
    debugLevel = Integer.parseInt(System.getProperty(debugProp, "1"));

  } //------Logger(String)------

  /**
   * Initialize logger as dbLog.log.
   */

  public Logger() {

    this(System.getProperty(fileProp, defaultFileName));

  } //-------Logger()------


  /**
   * Change file name.
   */
  public synchronized void setFileName(final String fName) {
    fileName = fName;
  } //-------setFileName(String)--------

  /**
   *  Set Debug Level.
   */
  public synchronized void setDebugLevel(final int N) {
    debugLevel = N;
  } //-------setDebugLevel(int)--------

  /**
   * Enable or disable debug logging.
   */
  public synchronized void setDebug(final boolean B) {
    this.debugLevel = (B ? 1 : 0);

  } //-------setDebug(boolean)--------

  public synchronized void setDebug(final String S) {
    setDebug(Boolean.parseBoolean(S));
  } //-------setDebug(String)-------

  public synchronized void clearLog() {
         if(debugLevel <= 0){
                return;
            }
            try {
                PrintWriter f = new PrintWriter(new FileWriter(fileName, true));
                String S = MiscDate.todaysDate();
                f.println(S);
                f.close();
        } catch( IOException e ) {
          System.out.println("logIt Error: " + e.toString());
        }
  }


  /**
   * Log the entry.
   */
  public synchronized void logIt(final String S) {
    if (debugLevel <= 0) {
      return;
    }
    try {
      PrintWriter f = new PrintWriter(new FileWriter(fileName, true));
      if (S != null) {
        f.println(MiscDate.getDateTime() + "--" + S);//append write time
      }
      else {
        f.println(MiscDate.getDateTime() + "--" + "String is null");
      }
      f.close();
    }
    catch (IOException e) {
    }
  } //-------logIt(String)-------

  public synchronized void logIt(final String S, Throwable ex) {
    if (debugLevel <= 0) {
      return;
    }
    try {
      PrintWriter f = new PrintWriter(new FileWriter(fileName, true));
      f.println(S);
      ex.printStackTrace(f);
      f.close();
    }
    catch (IOException e) {
    }
  } //-------logIt(String, Throwable)-------

  public static String stackTrace(Throwable ex) {
    StringWriter sw = new StringWriter();
    ex.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  } //-------stackTrace(Throwable)-------
}
