package com.brivatix.share.pubutil;

public class GetAutoID {
    public GetAutoID() {
    }

    public static String getAutoID(String theTableName) {

        String m_returnID = "";
        try {

            m_returnID = theTableName.substring(4, 8) + MiscDate.
                         forId();

        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return m_returnID;
    }

}
