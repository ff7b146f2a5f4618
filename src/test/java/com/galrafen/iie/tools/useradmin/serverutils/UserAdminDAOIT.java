package com.galrafen.iie.tools.useradmin.serverutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

import com.galrafen.iie.security.IIEPrincipal;
import com.galrafen.iie.tomcat.TTDatabaseRealm;
import com.galrafen.iie.tools.useradmin.transferobject.UserTO;

/**
 * On the repository database (MariaDB): a user saved by the User Manager signs in to the
 * server, is listed and read back with company, group and role, and is gone once deleted.
 */
public class UserAdminDAOIT {

    private final UserAdminDAO dao = new UserAdminDAO();

    @After
    public void removeUser() {
        dao.deleteUser("it_user");
    }

    private ArrayList query(String map, String where) {
        HashMap param = new HashMap();
        param.put("MAPNAME", map);
        param.put("WHERE", where);
        return (ArrayList) dao.getData(param).values().iterator().next();
    }

    @Test
    public void savedUserSignsInUntilDeleted() {
        UserTO user = new UserTO();
        user.setUserId("it_user");
        user.setPassword("it_pw");
        user.setUserName("IT User");
        user.setEmailAddress("it@localhost");
        user.setOrgId("ORG00001");
        user.setGroupId("GRP00002");
        user.setRoleId("ROL03");
        HashMap param = new HashMap();
        param.put("Users", new ArrayList(Arrays.asList(user)));
        param.put("MAPNAME", "insertUserTO");
        assertTrue(dao.insertData(param));

        IIEPrincipal principal = (IIEPrincipal) new TTDatabaseRealm().authenticate("it_user", "it_pw");
        assertNotNull(principal);
        assertEquals("ROL03", principal.getRoleId());
        HashMap row = (HashMap) query("getUserData", "it_user").get(0);
        assertEquals("Head Office", row.get("ORG_NAME"));
        assertEquals("Customers", row.get("GROUP_NAME"));
        assertEquals("USER", row.get("ROLENAME"));
        assertEquals("it_pw", row.get("Password"));

        // Save after Edit writes over the user; a second New of the same id fails and says so
        user.setRoleId("ROL02");
        param.put("MAPNAME", "updateUserTO");
        assertTrue(dao.insertData(param));
        assertEquals("ROL02", ((IIEPrincipal) new TTDatabaseRealm().authenticate("it_user", "it_pw")).getRoleId());
        assertEquals("ADMIN", ((HashMap) query("getUserData", "it_user").get(0)).get("ROLENAME"));
        param.put("MAPNAME", "insertUserTO");
        assertFalse(dao.insertData(param));

        dao.deleteUser("it_user");
        assertNull(new TTDatabaseRealm().authenticate("it_user", "it_pw"));
        assertEquals(0, query("getUserData", "it_user").size());
    }

    /** The user list dialog takes the user id from the fourth column, the fourth key of a row. */
    @Test
    public void userListHasTheUserIdInTheFourthColumn() {
        for (Object row : query("getUsers", null)) {
            assertEquals("UserId", new ArrayList(((HashMap) row).keySet()).get(3));
        }
    }
}
