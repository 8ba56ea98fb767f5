/*
 * Holds a role's id, name and type as three mutable Strings, with no validation; the no-argument
 * constructor leaves all three null.
 */
package com.org.nic.ts.rythubandhu.Model;

public class RoleMst {

    private String RoleId;
    private String RoleName;
    private String RoleType;

    public RoleMst() {

    }

    /**
     * Arguments are stored in the order id, name, type. All three are Strings, so swapping two of
     * them still compiles.
     */
    public RoleMst(String RoleId,String RoleName,String RoleType)
    {
        this.RoleId=RoleId;
        this.RoleName=RoleName;
        this.RoleType=RoleType;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String roleType) {
        RoleType = roleType;
    }
}
