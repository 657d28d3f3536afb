/*
 * Read-only profile aggregate. Flat fields hold icon, banner, nick, sign and the coded sex, age
 * and trade. Nested objects hold the counters, group summary, bound accounts, area, impressions
 * and social resources. Nothing here creates the nested objects or the impressions list, so each
 * stays null when the reply omits it and must be checked before use.
 */
package com.belledor.xyboke.bean;

import java.util.List;

/**
 * Body of boke/user/bokeCircleInfo: the profile of another Boke user. sex, age and trade are codes
 * (0 unknown); zaned is 1 when the current user has liked the page.
 */
public class BokerInformaitonBean {

    private String icon;
    private String banner;
    private String nick;
    private String sign;
    /**
     * sex, age and trade are raw codes, and nothing here maps them to text.
     */
    private int sex;
    private int age;
    private int trade;
    /**
     * Any zaned value other than 1, including the default 0, means the page is not liked.
     */
    private int zaned;
    private BokerInformationExtBean ext;
    private BokerInformationGroupBean groupMap;
    private BokerInformationBind bind;
    private BokerInformationDistrictBean area;
    private List<BokerInformationImpressionBean> impressions;
    private BokerInformationSelfMapBean selfMap;

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getNick() {
        return nick;
    }

    public String getSign() {
        return sign;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getTrade() {
        return trade;
    }

    public int getZaned() {
        return zaned;
    }

    public BokerInformationExtBean getExt() {
        return ext;
    }

    public BokerInformationGroupBean getGroupMap() {
        return groupMap;
    }

    public BokerInformationBind getBind() {
        return bind;
    }

    public BokerInformationDistrictBean getArea() {
        return area;
    }

    public List<BokerInformationImpressionBean> getImpressions() {
        return impressions;
    }

    public BokerInformationSelfMapBean getSelfMap() {
        return selfMap;
    }
}
