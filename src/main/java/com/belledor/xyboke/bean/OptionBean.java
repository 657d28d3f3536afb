/*
 * Groups the school-targeting types. OptionBody (a school), OptionmajorBean, OptiongradeBeanX and
 * OptionclassBean come from the option reply. OptionCityBody, FiltrateOptionSchool and
 * FiltrateOptionGrade are built locally to drive the pickers. A school holds its majors, each with
 * its own grades, and also flat school-level grade and class lists. Every level carries its own
 * isSelect flag for the UI. The reply types are Serializable so whole option lists can pass
 * between screens in Bundles; the locally built picker types are not, so they cannot go into a
 * Bundle as Serializable.
 */
package com.belledor.xyboke.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the targeting option types of boke/school/option (OptionClassData.body) and of the
 * pickers built from them. Only the nested types are used.
 */
public class OptionBean {

    /**
     * One school of boke/school/option with its location ids, school type (stype) and the majors,
     * grades and classes that can be targeted. cName is the city name, filled in locally. isSelect
     * is local UI state.
     */
    public static class OptionBody implements Serializable {

        /**
         * Kept fixed so an OptionBody serialized into a Bundle still reads back after compatible
         * class changes; each nested reply type keeps its own value.
         */
        private static final long serialVersionUID = 1L;

        /**
         * pid, cid and sid are int ids here, while majors use String ids (mid), so mixing the two
         * levels needs explicit conversion.
         */
        private int pid;
        private int cid;
        /**
         * Null on a fresh instance until setcName fills it.
         */
        private String cName;
        private int sid;
        private String sname;
        private int stype;
        /**
         * Three parallel lists. Majors nest their own grades, optiongrade is the school-level
         * grade list, and optionclass holds classes that carry mid and grade themselves. A class
         * can therefore be matched to its major and grade by value without walking the major tree.
         */
        private List<OptionmajorBean> optionmajor;
        private List<OptiongradeBeanX> optiongrade;
        private List<OptionclassBean> optionclass;
        /**
         * Not a reply value. It is false on every new instance and, since it is not transient, it
         * is serialized, so a selection survives being passed in a Bundle.
         */
        private boolean isSelect;

        /**
         * Lets local code create an empty school and fill it through the setters, which is why
         * this type alone has setters for every field.
         */
        public OptionBody() {
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getcName() {
            return cName;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public int getStype() {
            return stype;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }

        public List<OptionmajorBean> getOptionmajor() {
            return optionmajor;
        }

        public void setOptionmajor(List<OptionmajorBean> optionmajor) {
            this.optionmajor = optionmajor;
        }

        public List<OptiongradeBeanX> getOptiongrade() {
            return optiongrade;
        }

        public void setOptiongrade(List<OptiongradeBeanX> optiongrade) {
            this.optiongrade = optiongrade;
        }

        public List<OptionclassBean> getOptionclass() {
            return optionclass;
        }

        public void setOptionclass(List<OptionclassBean> optionclass) {
            this.optionclass = optionclass;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * One major of a school: mid and mname identify it, mtype and mtname its major type, mstype the
     * study type; respep is the reachable people.
     */
    public static class OptionmajorBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * mid and mtype are Strings, as in OptionclassBean, so match classes to majors with
         * equals, not ==.
         */
        private String mid;
        private String mname;
        private String mtype;
        private String mtname;
        /**
         * Name of the school the major belongs to, when the server sends it.
         */
        private String sName;
        /**
         * mstype stays an int code even though mtype is a String.
         */
        private int mstype;
        /**
         * Reachable-people counts also appear on each grade and class, and each object keeps its
         * own value.
         */
        private int respep;
        /**
         * The same OptiongradeBeanX type as the school-level list, but these are separate objects,
         * so selecting a grade here does not mark the school-level one.
         */
        private List<OptiongradeBeanX> optiongrade;
        /**
         * Local UI state, false by default and serialized with the major.
         */
        private boolean isSelect;

        public String getMid() {
            return mid;
        }

        public String getMname() {
            return mname;
        }

        public String getMtype() {
            return mtype;
        }

        public String getMtname() {
            return mtname;
        }

        public String getsName() {
            return sName;
        }

        public int getMstype() {
            return mstype;
        }

        public int getRespep() {
            return respep;
        }

        public List<OptiongradeBeanX> getOptiongrade() {
            return optiongrade;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * One grade of a major: grade number and the reachable people (respep). Serializable because
     * option lists travel between the selection screens in Bundles.
     */
    public static class OptiongradeBeanX implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * grade is a plain int; the same number under two majors comes as two separate objects.
         */
        private int grade;
        private int respep;
        /**
         * Each grade object has its own flag, so grade 2 under major A and grade 2 under major B
         * select independently.
         */
        private boolean isSelect;

        public int getGrade() {
            return grade;
        }

        public int getRespep() {
            return respep;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * One class of a school with its location (pid, cid, sid), school type, major and grade; clas
     * is the class id and clasname its name; respep is the reachable people.
     */
    public static class OptionclassBean implements Serializable {

        /**
         * Kept fixed for the same Bundle round trip as the other reply types.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Carries its whole path (pid, cid, sid, mid, mtype, mstype, grade), so a selected class
         * identifies where it sits without a lookup in its parent objects.
         */
        private int pid;
        private int cid;
        private int sid;
        private String sname;
        private int stype;
        private String mid;
        private String mtype;
        private int mstype;
        private int grade;
        /**
         * A String id, unlike the int location ids above; compare it with equals.
         */
        private String clas;
        private String clasname;
        private int respep;
        /**
         * The only mutable state on a class; the picker's selection is read from these flags.
         */
        private boolean isSelect;

        public int getPid() {
            return pid;
        }

        public int getCid() {
            return cid;
        }

        public int getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public int getStype() {
            return stype;
        }

        public String getMid() {
            return mid;
        }

        public String getMtype() {
            return mtype;
        }

        public int getMstype() {
            return mstype;
        }

        public int getGrade() {
            return grade;
        }

        public String getClas() {
            return clas;
        }

        public String getClasname() {
            return clasname;
        }

        public int getRespep() {
            return respep;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * Schools of one city, grouped locally for the school picker.
     */
    public static class OptionCityBody {

        /**
         * cID and cName identify the city. There is no constructor with arguments, so an instance
         * starts with a zero id and null name and list until the setters run.
         */
        private int cID;
        private String cName;
        /**
         * ArrayList rather than List, matching what setList accepts; null until set.
         */
        private ArrayList<OptionBody> list;
        private boolean isSelect;

        /**
         * Empty constructor for local building; no field is filled until a setter runs.
         */
        public OptionCityBody() {
        }

        public int getcID() {
            return cID;
        }

        public void setcID(int cID) {
            this.cID = cID;
        }

        public String getcName() {
            return cName;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        public ArrayList<OptionBody> getList() {
            return list;
        }

        public void setList(ArrayList<OptionBody> list) {
            this.list = list;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * One school of the class picker with its major-and-grade groups, built locally.
     */
    public static class FiltrateOptionSchool {

        private int sid;
        private String sname;
        /**
         * Null until setFiltrateOptionGradeList runs; each group pairs one major and grade with
         * its classes.
         */
        private List<FiltrateOptionGrade> filtrateOptionGradeList;

        public FiltrateOptionSchool() {
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public List<FiltrateOptionGrade> getFiltrateOptionGradeList() {
            return filtrateOptionGradeList;
        }

        public void setFiltrateOptionGradeList(List<FiltrateOptionGrade> filtrateOptionGradeList) {
            this.filtrateOptionGradeList = filtrateOptionGradeList;
        }
    }

    /**
     * One major-and-grade group of the class picker with its classes, built locally.
     */
    public static class FiltrateOptionGrade {

        /**
         * mid and grade together identify the group, so two majors sharing a grade number form two
         * groups.
         */
        private String mid;
        private String mname;
        private int grade;
        /**
         * Classes of this major and grade. Each class keeps its own isSelect, separate from the
         * group's flag, so checking the group does not mark its classes by itself.
         */
        private List<OptionclassBean> optionclassBeanList;
        private boolean isSelect;

        public FiltrateOptionGrade() {
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public List<OptionclassBean> getOptionclassBeanList() {
            return optionclassBeanList;
        }

        public void setOptionclassBeanList(List<OptionclassBean> optionclassBeanList) {
            this.optionclassBeanList = optionclassBeanList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
