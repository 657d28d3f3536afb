/*
 * Describes one task entry with text fields, sender details, int prices and counts, long
 * timestamps and a nested ResInfoBean for its content. ResInfoBean holds text, media paths, two
 * counters and a list of PtListBean picture and text pairs, so callers walk from this object down
 * two levels. Every getter returns the field as stored and every setter overwrites it with no
 * checks; primitive fields default to 0 and object fields, including resInfo and ptList, default
 * to null.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Unlike several sibling classes it is neither Serializable nor Parcelable, so it cannot go into a
 * Bundle or Intent extra as is.
 */
public class DistrictSocietyBean
{
    /**
     * res holds a String while resInfo holds a structured ResInfoBean; nothing here links them, so
     * setting one leaves the other unchanged.
     */
    public String res;
    public String urlx;
    /**
     * starttime, endtime and sendtime are long, so they can exceed the int range; this class fixes
     * no unit for them and never checks that starttime is not after endtime.
     */
    public long starttime;
    /**
     * price, schoolprice, taskprice and tip are plain ints that default to 0, so an unset value
     * cannot be told apart from a real zero.
     */
    public int price;
    public String platform;
    public String senderIcon;
    public String telphone;
    public int schoolprice;
    public String sender;
    public int tip;
    public String subtitle;
    /**
     * taskcount and tasknum are separate ints and no relation between them is enforced here.
     */
    public int taskcount;
    public int chargingmode;
    public long endtime;
    public int tasknum;
    public String title;
    /**
     * resInfo starts null; check it before reading nested values such as getResInfo().getPtList().
     */
    public ResInfoBean resInfo;
    public int target;
    /**
     * tid is a String, unlike the int ids elsewhere in this package, so compare it with equals
     * rather than ==.
     */
    public String tid;
    public int status;
    public int ttype;
    public int taskprice;
    public String icon;
    public String senderNick;
    public long sendtime;
    
    public int getChargingmode() {
        return chargingmode;
    }
    
    public long getEndtime() {
        return endtime;
    }
    
    public String getIcon() {
        return icon;
    }
    
    public String getPlatform() {
        return platform;
    }
    
    public int getPrice() {
        return price;
    }
    
    public String getRes() {
        return res;
    }
    
    public ResInfoBean getResInfo() {
        return resInfo;
    }
    
    public int getSchoolprice() {
        return schoolprice;
    }
    
    public String getSender() {
        return sender;
    }
    
    public String getSenderIcon() {
        return senderIcon;
    }
    
    public String getSenderNick() {
        return senderNick;
    }
    
    public long getSendtime() {
        return sendtime;
    }
    
    public long getStarttime() {
        return starttime;
    }
    
    public int getStatus() {
        return status;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public int getTarget() {
        return target;
    }
    
    public int getTaskcount() {
        return taskcount;
    }
    
    public int getTasknum() {
        return tasknum;
    }
    
    public int getTaskprice() {
        return taskprice;
    }
    
    public String getTelphone() {
        return telphone;
    }
    
    public String getTid() {
        return tid;
    }
    
    public int getTip() {
        return tip;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getTtype() {
        return ttype;
    }
    
    public String getUrlx() {
        return urlx;
    }
    
    public void setChargingmode(int chargingmode) {
        this.chargingmode = chargingmode;
    }
    
    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    
    public void setPrice(int price) {
        this.price = price;
    }
    
    public void setRes(String res) {
        this.res = res;
    }
    
    /**
     * Stores the reference, not a copy, so later changes to that ResInfoBean are seen through this
     * object.
     */
    public void setResInfo(ResInfoBean resInfo) {
        this.resInfo = resInfo;
    }
    
    public void setSchoolprice(int schoolprice) {
        this.schoolprice = schoolprice;
    }
    
    public void setSender(String sender) {
        this.sender = sender;
    }
    
    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }
    
    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }
    
    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }
    
    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public void setTarget(int target) {
        this.target = target;
    }
    
    public void setTaskcount(int taskcount) {
        this.taskcount = taskcount;
    }
    
    public void setTasknum(int tasknum) {
        this.tasknum = tasknum;
    }
    
    public void setTaskprice(int taskprice) {
        this.taskprice = taskprice;
    }
    
    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }
    
    public void setTid(String tid) {
        this.tid = tid;
    }
    
    public void setTip(int tip) {
        this.tip = tip;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTtype(int ttype) {
        this.ttype = ttype;
    }
    
    public void setUrlx(String urlx) {
        this.urlx = urlx;
    }
    
    /**
     * Static nested class, so it can be created without an outer DistrictSocietyBean and holds no
     * reference back to one.
     */
    public static class ResInfoBean {
        public String text;
        public String videoPath;
        /**
         * pressCount and readCount start at 0; nothing in this class increments them.
         */
        public int pressCount;
        public int readCount;
        public String superLink;
        public String bottomPicPath;
        /**
         * ptList starts null, so callers must treat a missing list and an empty list as different
         * states.
         */
        public List<PtListBean> ptList;
        
        public String getBottomPicPath() {
            return bottomPicPath;
        }
        
        public int getPressCount() {
            return pressCount;
        }
        
        public List<PtListBean> getPtList() {
            return ptList;
        }
        
        public int getReadCount() {
            return readCount;
        }
        
        public String getSuperLink() {
            return superLink;
        }
        
        public String getText() {
            return text;
        }
        
        public String getVideoPath() {
            return videoPath;
        }
        
        public void setBottomPicPath(String bottomPicPath) {
            this.bottomPicPath = bottomPicPath;
        }
        
        public void setPressCount(int pressCount) {
            this.pressCount = pressCount;
        }
        
        /**
         * Keeps the caller's list object rather than copying it, so later edits to that list show
         * up here.
         */
        public void setPtList(List<PtListBean> ptList) {
            this.ptList = ptList;
        }
        
        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }
        
        public void setSuperLink(String superLink) {
            this.superLink = superLink;
        }
        
        public void setText(String text) {
            this.text = text;
        }
        
        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
        
        /**
         * Each PtListBean pairs one picPath with one text, and either may be null independently.
         */
        public static class PtListBean {
            public String picPath;
            public String text;
            
            public String getPicPath() {
                return picPath;
            }
            
            public String getText() {
                return text;
            }
            
            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }
            
            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
