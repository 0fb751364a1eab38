/*
 * Turns a department code into a department name. The code is trimmed first, so " 03 " gives "税务".
 * Codes "00" through "10" have fixed names and any other string gives "其他". A null code throws
 * NullPointerException at trim.
 */
package com.brivatix.share.pubutil;

public class DeptID2Name {

    /**
     * 部门ID＝引进部门名称函数
     *
     */
    public static String DeptID2NameChange(String deptID)
    {
        String returnStr="";
        deptID=deptID.trim();
        if(deptID.equals("00"))
            returnStr="信息委";
        else if(deptID.equals("01"))
            returnStr="财政";
        else if(deptID.equals("02"))
            returnStr="工商";
        else if(deptID.equals("03"))
            returnStr="税务";
        else if(deptID.equals("04"))
            returnStr="科委";
        else if(deptID.equals("05"))
            returnStr="法院";
        else if(deptID.equals("06"))
            returnStr="公安";
        else if(deptID.equals("07"))
            returnStr="合同促进会";
        else if(deptID.equals("08"))
            returnStr="工商联";
        else if(deptID.equals("09"))
            returnStr="银行";
        else if(deptID.equals("10"))
            returnStr="资信公司";
        else
            returnStr="其他";
        return returnStr;
    }
}
