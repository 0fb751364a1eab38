/*
 * Holds the options for a table copy and fills them from command-line arguments in initConfig,
 * which logs the first fatal problem and returns false. Messages go through log, to the owning
 * CopyTable when one is set and otherwise to standard error.
 */
package com.brivatix.share.datamgt;

import com.brivatix.share.sqlmgr.CopyTable;

public class CTConfig {
    public boolean verbose=false;
    public boolean objectsOnly=false;
    public boolean tryAgain=false;
    public boolean paranoid=false;
    public boolean doDelete=false;
    public String keyColumn=null;
    public String mapFile=null;
    public int commitCount=100;
    public String src=null;
    public String dest=null;
    public CopyTable owner=null;

    /**
     * The level indexes CopyTable.LOG_LEVEL; this class uses LOG_WARN and LOG_FATAL. The stack
     * trace is printed only in paranoid mode.
     */
    private void log(int level, String s, Exception e)
    	{
    	// With an owner set, all three arguments go to the owner unchanged, and the stderr
    	// formatting and paranoid stack trace below are skipped.
    	if (owner != null)
    		owner.log(level, s, e);
    	else if (e != null)
    		{
    		System.err.println("CopyTable: " + CopyTable.LOG_LEVEL[level] + ": " + s + ": " + e.toString());
    		if (paranoid) e.printStackTrace();
    		}
    	else
    		System.err.println("CopyTable: " + CopyTable.LOG_LEVEL[level] + ": " + s);
    	}
    
    public boolean initConfig(String args[])
	{
	//
	// process arguments by looking at each one and
	// checking for switches.
	//
	for (int i = 0; i < args.length; i++)
	    {
	    String s = args[i];
	    if (s.startsWith("-"))
		{
		if (s.length() == 1)
		    {
		    log(CopyTable.LOG_WARN, "Ignoring lone hyphen on command line.", null);
		    continue;
		    }
		// Letters after a hyphen are separate flags, so "-vp" sets verbose and paranoid. Each of
		// k, m and c consumes the next argument, so "-km id map" takes "id" as the key column and
		// "map" as the map file.
		for (int j = 1; j < s.length(); j++)
		    {
		    char c = s.charAt(j);
		    if (c == 'v')
			verbose = true;
		    else if (c == 'o')
			objectsOnly = true;
		    else if (c == 't')
			tryAgain = true;
		    else if (c == 'p')
			paranoid = true;
		    else if (c == 'd')
			doDelete = true;
		    else if (c == 'k')
			{
			if (++i >= args.length)
			    {
			    log(CopyTable.LOG_FATAL, "-k requires a column name.", null);
			    return false;
			    }
			keyColumn = args[i];
			}
		    else if (c == 'm')
			{
			if (++i >= args.length)
			    {
			    log(CopyTable.LOG_FATAL, "-m requires a map file.", null);
			    return false;
			    }
			mapFile = args[i];
			}
		    else if (c == 'c')
			{
			if (++i >= args.length)
			    {
			    log(CopyTable.LOG_FATAL, "-c requires a count.", null);
			    return false;
			    }
			try
			    {
			    // AUTO and END map to CopyTable constants; any other non-integer text makes
			    // parseInt throw into the catch.
			    if (args[i].equals("AUTO"))
				commitCount = CopyTable.COMMIT_AUTO;
			    else if (args[i].equals("END"))
				commitCount = CopyTable.COMMIT_END;
			    else
				commitCount = Integer.parseInt(args[i]);
			    }
			catch (Exception e)
			    {
			    log(CopyTable.LOG_FATAL, "invalid commit count after -c: must be AUTO, END, or an integer.", null);
			    return false;
			    }
			}
		    else
			{
			log(CopyTable.LOG_FATAL, "Invalid option: " + String.valueOf(c), null);
			return false;
			}
		    }
		}
	    else if (src == null)
		{
		// Non-option arguments fill source and then destination; a third one is fatal.
		src = s;
		}
	    else if (dest == null)
		{
		dest = s;
		}
	    else
		{
		log(CopyTable.LOG_FATAL, "extra stuff on command line: " + s, null);
		return false;
		}
	    }

	// Both positions are required. Fields set earlier stay set after any false return, because
	// nothing resets them.
	if (src == null)
	    {
	    log(CopyTable.LOG_FATAL, "No source specified.", null);
	    return false;
	    }
	if (dest == null)
	    {
	    log(CopyTable.LOG_FATAL, "No destination specified.", null);
	    return false;
	    }

	return true;
	}
}
