<%@ page contentType="text/html; charset=GBK" pageEncoding="UTF-8"%>
<html><body><h3>记录级权限</h3>
${sysDyncrecordrightsForm.tableName} ${sysDyncrecordrightsForm.recordId} 对 ${sysDyncrecordrightsForm.ouID} ${sysDyncrecordrightsForm.userCN}:
<b>${checkResult}</b>
</body></html>
