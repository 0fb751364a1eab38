package com.brivatix.share.pubutil;

public class GetAutoID {
    public GetAutoID() {
    }

    private static String lastTime = "";

    // Waits for the next millisecond when called twice within one, so successive ids differ.
    public static synchronized String getAutoID(String theTableName) {

        String m_returnID = "";
        try {

            String time;
            do {
                time = MiscDate.forId();
            } while (time.equals(lastTime));
            lastTime = time;
            m_returnID = theTableName.substring(4, 8) + time;

        } catch (Exception e) {
            System.out.println(e.toString());
        }

        return m_returnID;
    }

}
