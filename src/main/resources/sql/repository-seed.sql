-- Sample data for tries and tests (load after repository-schema.sql).
-- Users (user id / password, role, group):
--   sysadmin / sysadmin  SUPERADMIN (ROL01)  GRP00001 Administrators (the console's admin group)
--   admin    / admin     ADMIN      (ROL02)  GRP00002 Customers
--   user1    / user1     USER       (ROL03)  GRP00002 Customers
-- The same users sign in through the console (USERMASTER) and the Tomcat realm (USER_MASTER).

INSERT INTO GROUP_MASTER (GROUP_ID, GROUP_NAME) VALUES
    ('GRP00001', 'Administrators'),
    ('GRP00002', 'Customers');

INSERT INTO ORG_MASTER (ORG_ID, ORG_NAME) VALUES
    ('ORG00001', 'Head Office');

INSERT INTO ROLEMASTER (ROLEID, ROLENAME, GROUP_ID) VALUES
    ('ROL01', 'SUPERADMIN', 'GRP00001'),
    ('ROL02', 'ADMIN', 'GRP00002'),
    ('ROL03', 'USER', 'GRP00002');

INSERT INTO ROLE_MASTER (ROLE_ID, ROLE_NAME, GROUP_ID) VALUES
    ('ROL01', 'SUPERADMIN', 'GRP00001'),
    ('ROL02', 'ADMIN', 'GRP00002'),
    ('ROL03', 'USER', 'GRP00002');

INSERT INTO USERMASTER (USERID, USERNAME, PASSWORD, EMAILADDRESS, ROLEID, GROUPID) VALUES
    ('sysadmin', 'System Administrator', 'sysadmin', 'sysadmin@localhost', 'ROL01', 'GRP00001'),
    ('admin', 'Customer Administrator', 'admin', 'admin@localhost', 'ROL02', 'GRP00002'),
    ('user1', 'Customer User', 'user1', 'user1@localhost', 'ROL03', 'GRP00002');

INSERT INTO ROLEUSERS (USERID, ROLEID) VALUES
    ('sysadmin', 'ROL01'),
    ('admin', 'ROL02'),
    ('user1', 'ROL03');

INSERT INTO USER_MASTER (USER_ID, PWD, EMAIL_ID, USER_GROUP, USER_ROLE) VALUES
    ('sysadmin', 'sysadmin', 'sysadmin@localhost', 'GRP00001', 'ROL01'),
    ('admin', 'admin', 'admin@localhost', 'GRP00002', 'ROL02'),
    ('user1', 'user1', 'user1@localhost', 'GRP00002', 'ROL03');

-- Default report parameters of the scheduler admin.
INSERT INTO PARAMETER_LIST (PARAMKEY, PARAMVALUE, PARAMTYPE, SCHEDULER_USER_ID, SCHEDULER_ROLE_NAME) VALUES
    ('FROM_DATE', '01/01/2005', 'M', 'admin', 'ADMIN'),
    ('TO_DATE', '31/01/2005', 'M', 'admin', 'ADMIN'),
    ('REGION', 'North', 'O', 'admin', 'ADMIN');

-- One template, its package for user1, and an inactive daily schedule waiting for activation.
INSERT INTO REPORT_MASTER (REPORT_ID, REPORT_NAME, TEMPLATE_NAME, APP_ID, WF_STATUS, PARAMETER) VALUES
    ('REP10000000000001', 'SampleReport', 'SampleReport_ItemConfig', 'APP01', 'done',
     '{*FROM_DATE=01/01/2005, *TO_DATE=31/01/2005}');

INSERT INTO PACKAGEMASTER (PACKAGEID, PACKAGENAME, OUTPUTFILE, SCHEDULER_USER_ID, SCHEDULER_ROLE_NAME) VALUES
    ('PACK100001', 'SampleReport', 'SampleReport.xls', 'admin', 'ADMIN');

INSERT INTO USERPACKAGEMAPPER (PACKAGEID, USERID, SCHEDULER_ROLE_NAME, SCHEDULER_USER_ID, SCHEDULE_STATUS) VALUES
    ('PACK100001', 'user1', 'ADMIN', 'admin', 'yes');

INSERT INTO EVENTS (SCHEDULEID, SECOND, MINUTE, HOUR, DAYOFMONTH, MONTH, DAYOFWEEK, YEAR, TASK, EXTRAINFO, STATUS) VALUES
    ('SCHID100001', '0', '30', '10', '*', '*', '*', '*',
     'com.galrafen.rep.report.util.backup.BackupManager SCHID100001', 'SCHID100001', 'INACTIVE');

INSERT INTO EVENTPARAM (SCHEDULEID, USERID, REPORTNAME, FROMDATE, TODATE, REPORTON, DISPATCHARCHIVE, DISPATCHMAIL, DISPATCHPRINT, FIELDFROMTREE) VALUES
    ('SCHID100001', 'user1', 'SampleReport', '01/01/2005', '31/01/2005', '', 'yes', 'no', 'no', 'North');

-- Column rule: the USER role of the Customers group does not see SALARY in SampleReport.
INSERT INTO FIELD_MASTER (FIELD_ID, FIELD_NAME, REPORT_ID) VALUES
    ('FLD00001', 'SALARY', 'REP10000000000001'),
    ('FLD00002', 'NAME', 'REP10000000000001');

INSERT INTO PROPERTY_DETAIL (PROPERTY_ID, FIELD_ID, GROUP_ID, ROLE_ID, PROPERTY_VALUE, TYPE) VALUES
    ('PROP01', 'FLD00001', 'GRP00002', 'ROL03', 'NO', 'RC');
