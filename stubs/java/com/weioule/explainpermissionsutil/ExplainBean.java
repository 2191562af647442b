// Stand-in for explainpermissionsutil (com.weioule.explainpermissionsutil, Kotlin), which no
// registry serves: a permission with the name and the reason shown to the user before asking.
package com.weioule.explainpermissionsutil;

public class ExplainBean {

    private final String name;
    private final String explain;
    private final String permission;

    public ExplainBean(String name, String explain, String permission) {
        this.name = name;
        this.explain = explain;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getExplain() {
        return explain;
    }

    public String getPermission() {
        return permission;
    }
}
