package com.brivatix.share.pubutil;

public class GetTabID {
    public GetTabID() {

    }

    private static String lastTime = "";

    // Waits for the next millisecond when called twice within one, so successive ids differ.
    public static synchronized String getTabID(String theTableName) {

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
