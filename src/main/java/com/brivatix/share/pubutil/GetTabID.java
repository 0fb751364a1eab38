package com.brivatix.share.pubutil;

import java.sql.Date;

public class GetTabID {
    private static final Date currentDate = new Date(System.
            currentTimeMillis());

    public GetTabID() {

    }

    public static String getTabID(String theTableName) {

        String m_returnIDTmp = "";
        String m_returnID = "";
        try {

            m_returnID = theTableName + MiscDate.
                         forId();

        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return m_returnID;
    }

}
