/*
 * Read-only body of the class reply, pairing the class record with its member list.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Body of boke/user/myClas: the class and its members.
 */
public class MyGradeClassBean {

    private MyGradeClass_ClassBean clas;
    /**
     * Null until the reply fills it; check it before iterating.
     */
    private List<MyGradeClassMember> members;

    public MyGradeClass_ClassBean getClas() {
        return clas;
    }

    public List<MyGradeClassMember> getMembers() {
        return members;
    }
}
