/*
 * Carries the parameters of a client request as one mutable object. Its public fields can be read
 * and written directly or through the matching getters and setters, which add no checks or
 * conversion. No field has an initializer, so any parameter a caller never sets stays null.
 * Numeric parameters use boxed types, so an unset one reads as null rather than 0. The type
 * parameter T fixes only the type of the data payload, and nothing here enforces which fields must
 * be filled together for a given request.
 */
package com.belledor.xyboke.bean.request;

import com.belledor.xyboke.bean.ApplyInvoiceBean;
import com.belledor.xyboke.bean.BindBean;
import com.belledor.xyboke.bean.MyGroupShotsBean;
import com.belledor.xyboke.bean.MyResourceMediaBean;
import com.belledor.xyboke.bean.RequestTask.RequestTaskList;
import com.belledor.xyboke.bean.TaskBill;
import com.belledor.xyboke.bean.requestBean.AliAccountRequestBean;
import com.belledor.xyboke.bean.requestBean.ArealistBean;
import com.belledor.xyboke.bean.requestBean.Company;
import com.belledor.xyboke.bean.requestBean.DepartmentParameter;
import com.belledor.xyboke.bean.requestBean.GradeClassParameter;
import com.belledor.xyboke.bean.requestBean.GroupSchool;
import com.belledor.xyboke.bean.requestBean.PBillBean;
import com.belledor.xyboke.bean.requestBean.Personal;
import com.belledor.xyboke.bean.requestBean.RequestCommentBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.RequestImpressionBean;
import com.belledor.xyboke.bean.requestBean.School;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.bean.requestBean.UserInfo;
import com.belledor.xyboke.bean.requestBean.UserTask;

import java.util.List;

/**
 * Generic only in data: a QueryCodeBean<String> and a QueryCodeBean<List<String>> have every other
 * field in common.
 */
public class QueryCodeBean<T> {

    public Personal personal;
    public String id;
    public String name;
    /**
     * Independent of mobile below: nothing copies one into the other, so code that reads mobile
     * sees null if only phone was set.
     */
    public String phone;
    public String password;
    public String mobile;
    /**
     * id, uid, targetUid and tid are separate fields with no link between them; writing one never
     * fills another.
     */
    public String uid;
    public String id_code;
    /**
     * Declared as Object so it accepts a number, a string or any other value; getType hands it
     * back uncast, so a reader must know which kind was stored.
     */
    public Object type;
    /**
     * Like start below, null means not supplied; no range is checked here, so zero or a negative
     * value is kept as given.
     */
    public Integer limit;
    public String param;
    public Integer start;
    public Integer status;
    public UserInfo uinfo;
    public UserTask userTask;
    public TaskBill rbill;
    public Integer trade;
    public String account;
    public String targetUid;
    public String unbind;
    /**
     * Payload typed by T; getData returns it without a cast, so a QueryCodeBean<String> yields a
     * String directly.
     */
    public T data;
    public Integer groupType;
    public String schoolKey;
    public BindBean bind;
    public String key;
    public AliAccountRequestBean uali;
    public Integer stype;
    public RequestCommentBean newsComment;
    public Integer listType;
    /**
     * Boxed Long, unlike the primitive long that getNewsId returns and the first setNewsId
     * accepts; it stays null until a setter or a direct write assigns it.
     */
    public Long newsId;
    public String shot;
    public PBillBean pbill;
    public Integer platform;
    public DepartmentParameter depart;
    public GradeClassParameter clas;
    public String resource_id;
    /**
     * Held as text, so no parsing or rounding happens here and a value such as "12.50" keeps
     * exactly the characters it was given.
     */
    public String money;
    public String newpwd;
    /**
     * Stored by reference: setPlist keeps the caller's list, so later changes made through that
     * list show up here too.
     */
    public List<Integer> plist;
    public RequestImpressionBean bokeImpression;
    /**
     * province, city and district are distinct from provinceId, cityId and areaId below; setting
     * one group leaves the other null, so code reading the Id fields sees nothing if only these
     * were set.
     */
    public Integer province;
    public Integer city;
    public Integer district;
    public Integer provinceId;
    public Integer areaId;
    public Integer cityId;
    public GroupSchool groupSchool;
    public School school;
    public List<ArealistBean> arealist;
    public MyResourceMediaBean group;
    public List<MyGroupShotsBean> groupShots;
    /**
     * Holds whatever list the caller passes, including null or an empty list; duplicates are not
     * removed.
     */
    public List<String> ids;
    public String tid;
    public String parentId;
    public String bid;
    public Integer label;
    public RequestFilter filter;
    /**
     * Order of the SortBean entries is kept exactly as the caller built the list, since nothing
     * here sorts or copies it.
     */
    public List<SortBean> sort;
    public Integer taskTarget;
    public Company company;
    public RequestTaskList task;
    public ApplyInvoiceBean invoice;
    public String content_id;
    public String complaintId;
    public String msgid;

    public String getAccount() {
        return account;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public List<ArealistBean> getArealist() {
        return arealist;
    }

    public String getBid() {
        return bid;
    }

    public BindBean getBind() {
        return bind;
    }

    public RequestImpressionBean getBokeImpression() {
        return bokeImpression;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public GradeClassParameter getClas() {
        return clas;
    }

    public Company getCompany() {
        return company;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getContent_id() {
        return content_id;
    }

    /**
     * Returns the same reference held in data, so mutating the returned object changes this bean's
     * payload.
     */
    public T getData() {
        return data;
    }

    public DepartmentParameter getDepart() {
        return depart;
    }

    public Integer getDistrict() {
        return district;
    }

    public RequestFilter getFilter() {
        return filter;
    }

    public MyResourceMediaBean getGroup() {
        return group;
    }

    public GroupSchool getGroupSchool() {
        return groupSchool;
    }

    public List<MyGroupShotsBean> getGroupShots() {
        return groupShots;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public String getId_code() {
        return id_code;
    }

    public List<String> getIds() {
        return ids;
    }

    public ApplyInvoiceBean getInvoice() {
        return invoice;
    }

    public String getKey() {
        return key;
    }

    public Integer getLabel() {
        return label;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getListType() {
        return listType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getName() {
        return name;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public RequestCommentBean getNewsComment() {
        return newsComment;
    }

    /**
     * Unboxes the Long field, so it returns 42 when newsId holds 42 but throws
     * NullPointerException when newsId is null.
     */
    public long getNewsId() {
        return newsId;
    }

    public String getParam() {
        return param;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPassword() {
        return password;
    }

    public PBillBean getPbill() {
        return pbill;
    }

    public Personal getPersonal() {
        return personal;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPlatform() {
        return platform;
    }

    public List<Integer> getPlist() {
        return plist;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public TaskBill getRbill() {
        return rbill;
    }

    public String getResource_id() {
        return resource_id;
    }

    public School getSchool() {
        return school;
    }

    public String getSchoolKey() {
        return schoolKey;
    }

    public String getShot() {
        return shot;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStype() {
        return stype;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public RequestTaskList getTask() {
        return task;
    }

    public Integer getTaskTarget() {
        return taskTarget;
    }

    public String getTid() {
        return tid;
    }

    public Integer getTrade() {
        return trade;
    }

    /**
     * Returns the stored value unchanged; a caller expecting an Integer must cast, and a
     * ClassCastException follows if a String was stored.
     */
    public Object getType() {
        return type;
    }

    public AliAccountRequestBean getUali() {
        return uali;
    }

    public String getUid() {
        return uid;
    }

    public UserInfo getUinfo() {
        return uinfo;
    }

    public String getUnbind() {
        return unbind;
    }

    public UserTask getUserTask() {
        return userTask;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so edits to that list after this call are
     * visible through getArealist.
     */
    public void setArealist(List<ArealistBean> arealist) {
        this.arealist = arealist;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
    }

    public void setBokeImpression(RequestImpressionBean bokeImpression) {
        this.bokeImpression = bokeImpression;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setClas(GradeClassParameter clas) {
        this.clas = clas;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    /**
     * Overwrites the payload with no merge; passing null clears it.
     */
    public void setData(T data) {
        this.data = data;
    }

    public void setDepart(DepartmentParameter depart) {
        this.depart = depart;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public void setFilter(RequestFilter filter) {
        this.filter = filter;
    }

    public void setGroup(MyResourceMediaBean group) {
        this.group = group;
    }

    public void setGroupSchool(GroupSchool groupSchool) {
        this.groupSchool = groupSchool;
    }

    /**
     * Like setArealist, it stores the given list reference, so the caller and this bean share one
     * list.
     */
    public void setGroupShots(List<MyGroupShotsBean> groupShots) {
        this.groupShots = groupShots;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    /**
     * Shares the caller's list instance; clearing it later also empties ids here.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setInvoice(ApplyInvoiceBean invoice) {
        this.invoice = invoice;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(Integer label) {
        this.label = label;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setListType(Integer listType) {
        this.listType = listType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public void setNewsComment(RequestCommentBean newsComment) {
        this.newsComment = newsComment;
    }

    /**
     * Autoboxes into the Long field; an int or long argument such as 7 or 7L resolves to this
     * overload because it needs no boxing at the call site.
     */
    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    /**
     * Chosen for a Long argument or a null literal, and stores the reference as given, so passing
     * null makes a later getNewsId throw.
     */
    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPbill(PBillBean pbill) {
        this.pbill = pbill;
    }

    public void setPersonal(Personal personal) {
        this.personal = personal;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPlist(List<Integer> plist) {
        this.plist = plist;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setRbill(TaskBill rbill) {
        this.rbill = rbill;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public void setSchoolKey(String schoolKey) {
        this.schoolKey = schoolKey;
    }

    public void setShot(String shot) {
        this.shot = shot;
    }

    /**
     * Stores the list as passed, so the sort order a request carries is whatever order the
     * caller's list has at the time it is read.
     */
    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStype(Integer stype) {
        this.stype = stype;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setTask(RequestTaskList task) {
        this.task = task;
    }

    public void setTaskTarget(Integer taskTarget) {
        this.taskTarget = taskTarget;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTrade(Integer trade) {
        this.trade = trade;
    }

    /**
     * Accepts any object, so type checking of the value is left to the code that later reads
     * getType.
     */
    public void setType(Object type) {
        this.type = type;
    }

    public void setUali(AliAccountRequestBean uali) {
        this.uali = uali;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUinfo(UserInfo uinfo) {
        this.uinfo = uinfo;
    }

    public void setUnbind(String unbind) {
        this.unbind = unbind;
    }

    /**
     * Replaces the previous UserTask outright; like every setter here it neither merges nor
     * validates.
     */
    public void setUserTask(UserTask userTask) {
        this.userTask = userTask;
    }
}
