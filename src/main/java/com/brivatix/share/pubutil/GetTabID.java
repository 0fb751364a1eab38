package com.brivatix.share.pubutil;

import java.sql.Date;

public class GetTabID {
    private static final Date currentDate = new Date(System.
            currentTimeMillis());

    public GetTabID() {

    }

    private static String lastTime = "";

    // Waits for the next millisecond when called twice within one, so successive ids differ.
    public static synchronized String getTabID(String theTableName) {

        String m_returnIDTmp = "";
        String m_returnID = "";
        try {

            String time;
            do {
                time = MiscDate.forId();
            } while (time.equals(lastTime));
            lastTime = time;
            m_returnID = theTableName + time;

        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return m_returnID;
    }

}
