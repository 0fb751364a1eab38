/*
 * Parses command-line arguments for a table-copy run into public fields: flags, a key column, a
 * map file, a commit count, and the source and destination. Call initConfig first and read the
 * fields only after it returns true. Problems are reported through log, which passes them to owner
 * when owner is set and otherwise prints them to standard error. Set owner before calling
 * initConfig so that its messages reach the CopyTable.
 */
package com.brivatix.share.sqlmgr;

class CTConfig {
    public boolean verbose = false;
    public boolean objectsOnly = false;
    public boolean tryAgain = false;
    public boolean paranoid = false;
    public boolean doDelete = false;
    public String keyColumn = null;
    public String mapFile = null;
    /**
     * initConfig stores 0 for AUTO and -1 for END; any other value is the parsed integer.
     */
    public int commitCount = 100;
    public String src = null;
    public String dest = null;
    /**
     * When non-null, log messages go to this object instead of standard error.
     */
    public CopyTable owner = null;
    public CTConfig() {

    }

    /**
     * level indexes CopyTable.LOG_LEVEL. A stack trace is printed only when there is no owner, an
     * exception is present, and paranoid is set.
     */
    private void log(int level, String s, Exception e) {
        if (owner != null) {
            owner.log(level, s, e);
        } else if (e != null) {
            System.err.println("CopyTable: " + CopyTable.LOG_LEVEL[level] +
                               ": " + s + ": " + e.toString());
            if (paranoid)
                e.printStackTrace();
        } else {
            System.err.println("CopyTable: " + CopyTable.LOG_LEVEL[level] +
                               ": " + s);
        }
    }

    /**
     * Returns false at the first fatal problem; fields set before that point keep their values. A
     * true result means both src and dest were found.
     */
    public boolean initConfig(String[] args) {
        for (int i = 0; i < args.length; i++) {
            System.out.print("args["+i+"]="+args[i]);
            String arg = args[i];
            // Option letters can be grouped, so "-vd" sets verbose and doDelete. Each of k, m and
            // c takes the next argument: "-km col map" sets keyColumn to col and mapFile to map.
            if (arg.startsWith("-")) {
                // A lone hyphen only triggers a warning and parsing continues.
                if (arg.length() == 1) {
                    log(CopyTable.LOG_WARN,
                        "Ignoring lone hyphen on command line.",
                        null);
                } else {
                    for (int j = 1; j < arg.length(); j++) {
                        char c = arg.charAt(j);
                        if (c == 'v') {
                            verbose = true;
                        } else if (c == 'o') {
                            objectsOnly = true;
                        } else if (c == 't') {
                            tryAgain = true;
                        } else if (c == 'p') {
                            paranoid = true;
                        } else if (c == 'd') {
                            doDelete = true;
                        } else if (c == 'k') {
                            // Moving i forward here means the outer loop will not treat the value
                            // as a source or destination.
                            ++i;
                            if (i >= args.length) {
                                log(CopyTable.LOG_FATAL,
                                    "-k requires a column name.", null);
                                return false;
                            } else {
                                keyColumn = args[i];
                            }
                        } else if (c == 'm') {
                            ++i;
                            if (i >= args.length) {
                                log(CopyTable.LOG_FATAL,
                                    "-m requires a map file.", null);
                                return false;
                            } else {
                                mapFile = args[i];
                            }
                        } else if (c == 'c') {
                            ++i;
                            if (i >= args.length) {
                                log(CopyTable.LOG_FATAL,
                                    "-c requires a count.", null);
                                return false;
                            }
                            try {
                                // "-c AUTO" gives 0, "-c END" gives -1, and "-c 50" gives 50.
                                // Negative integers are accepted as written, and text that is not
                                // a number ends parsing with a fatal message.
                                if (args[i].equals("AUTO"))
                                    commitCount = 0;
                                else if (args[i].equals("END"))
                                    commitCount = -1;
                                else
                                    commitCount = Integer.parseInt(args[i]);
                            } catch (Exception e) {
                                log(CopyTable.LOG_FATAL,
                                    "invalid commit count after -c: " +
                                    "must be AUTO, END, or an integer.",
                                    null);
                                return false;
                            }
                        } else {
                            log(CopyTable.LOG_FATAL,
                                "Invalid option: " + String.valueOf(c),
                                null);
                            return false;
                        }
                    }
                }
            } else if (src == null) {
                src = arg;
            } else if (dest != null) {
                log(CopyTable.LOG_FATAL,
                    "extra stuff on command line: " + arg,
                    null);
                return false;
            } else {
                dest = arg;
            }
        }

        // Both positional arguments are required, even if every option parsed correctly.
        if (src == null) {
            log(CopyTable.LOG_FATAL, "No source specified.", null);
            return false;
        }
        if (dest == null) {
            log(CopyTable.LOG_FATAL, "No destination specified.", null);
            return false;
        }

        return true;
    }

}
