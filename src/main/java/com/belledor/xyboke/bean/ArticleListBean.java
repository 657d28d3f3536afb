/*
 * Model shared by list rows, article detail and drafts, filled from JSON and partly edited in
 * place afterwards. Only some fields have setters: title, text, label id, the store ids, follow
 * and like state, the like count, the image list and the flat video fields. Those are the values
 * app code can change on an instance it holds; the rest stay as delivered. The nested VideoBean
 * holds the video as one object, while videoUrl, videoPic and the two size fields hold it flat.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * One community article (list row, detail body or draft). The *Text fields are display strings
 * prepared by the server; like, share and comment are counts; storeStar is the store rating; type
 * selects text, image or video layout.
 */
public class ArticleListBean {

    private String id;
    private String title;
    private String text;
    /**
     * type is a plain int code, and nothing here checks its range, so an unknown value passes
     * through unchanged.
     */
    private int type;
    private String labelId;
    private String labelName;
    private String storeId;
    private String storeUserId;
    private String storeName;
    private String storeLogoUrl;
    private int storeStar;
    private String userId;
    private String userName;
    private String userIcon;
    private String userConcernText;
    private String userViewText;
    private String userIsConcernText;
    /**
     * userIsConcern and userIsLike hold the current user's follow and like state, and their
     * setters let the flags change locally. For likes, the count in like needs the matching
     * change: liking at 10 means userIsLike true and like 11.
     */
    private boolean userIsConcern;
    private boolean userIsLike;
    private String createTimeText;
    /**
     * Of the counters only like has a setter; articleView, share and comment stay as delivered.
     */
    private int articleView;
    private int like;
    private int share;
    private int comment;
    private int statusCode;
    private String statusName;
    /**
     * imgList (ImageBean items) and imgs (plain strings) are independent image fields. Nothing
     * here keeps them in step, so code that reads one should not assume the other is filled.
     */
    private List<ImageBean> imgList;
    private List<String> imgs;
    /**
     * video and the flat videoUrl, videoPic and size fields are likewise independent, and only the
     * flat ones have setters.
     */
    private VideoBean video;
    private String videoUrl;
    private String videoPic;
    /**
     * The poster size is given in whole numbers and defaults to 0, so an aspect ratio computed
     * from it needs a zero check. For example, a poster 720 wide and 1280 high gives height/width
     * 1280/720 ≈ 1.78.
     */
    private int videoPicWidth;
    private int videoPicHeight;

    public ArticleListBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    public int getStoreStar() {
        return storeStar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserConcernText() {
        return userConcernText;
    }

    public String getUserViewText() {
        return userViewText;
    }

    public String getUserIsConcernText() {
        return userIsConcernText;
    }

    public boolean isUserIsConcern() {
        return userIsConcern;
    }

    public void setUserIsConcern(boolean userIsConcern) {
        this.userIsConcern = userIsConcern;
    }

    public boolean isUserIsLike() {
        return userIsLike;
    }

    public void setUserIsLike(boolean userIsLike) {
        this.userIsLike = userIsLike;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public int getArticleView() {
        return articleView;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getShare() {
        return share;
    }

    public int getComment() {
        return comment;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<ImageBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageBean> imgList) {
        this.imgList = imgList;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public VideoBean getVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public int getVideoPicWidth() {
        return videoPicWidth;
    }

    public void setVideoPicWidth(int videoPicWidth) {
        this.videoPicWidth = videoPicWidth;
    }

    public int getVideoPicHeight() {
        return videoPicHeight;
    }

    public void setVideoPicHeight(int videoPicHeight) {
        this.videoPicHeight = videoPicHeight;
    }

    /**
     * Video of an article: url, poster picture and height/width scale.
     */
    public static class VideoBean {

        private String url;
        private String pic;
        /**
         * scale is a boxed Double, so it can be null, and unboxing a null into a double throws
         * NullPointerException. Example: a video 1280 wide and 720 high gives 720/1280 = 0.5625,
         * so a view 1000 px wide is 562.5 px high.
         */
        private Double scale;

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public Double getScale() {
            return scale;
        }
    }
}
