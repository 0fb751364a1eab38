<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic"%>
<html><body><h3>已发布给</h3>
部门: <logic:iterate id="d" name="selectedDeptList">${d}; </logic:iterate><br>
用户: <logic:iterate id="u" name="selectedUserList">${u}; </logic:iterate>
</body></html>
