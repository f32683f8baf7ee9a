package com.qualatro.moequest.model.vote;

/**
 * One row of a group list or of a records list: a label (groupid) and its text (groupname).
 */
public class Group {

    private String groupid;

    private String groupname;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }
}
