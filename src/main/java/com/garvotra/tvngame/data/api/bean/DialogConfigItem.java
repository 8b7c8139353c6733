/*
 * Holds one dialog description as plain strings: texts, a link, a sub type, picture addresses, two
 * colours, two button images and two extra texts. Nothing is parsed or checked here. fastjson
 * matches each JSON key to a setter by name, so a key absent from the config leaves its field
 * null, and readers must allow for that.
 */
package com.garvotra.tvngame.data.api.bean;

/**
 * One entry of the settings' dialog config: the texts, colours, images and link of the dialog
 * that a draw result of its type (and sub type) opens. fastjson fills it through the setters.
 */
public class DialogConfigItem {
    private String title;
    private String prize;
    private String description;
    private String ext;
    private String url;
    /**
     * Kept as a string, so any match against it is a string comparison, and "1" differs from "01".
     */
    private String subType;
    private String iconPic;
    private String bgimg;
    private String bg;
    /**
     * The colours stay unparsed strings, and whatever format the config sends reaches the caller
     * as it is.
     */
    private String color1;
    private String color2;
    /**
     * The setter names fix the JSON keys: renaming setBtnfocus or setBtnnormal would stop fastjson
     * filling these fields from "btnfocus" and "btnnormal".
     */
    private String btnfocus;
    private String btnnormal;
    private String txt1;
    private String txt2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getBtnfocus() {
        return btnfocus;
    }

    public void setBtnfocus(String btnfocus) {
        this.btnfocus = btnfocus;
    }

    public String getBtnnormal() {
        return btnnormal;
    }

    public void setBtnnormal(String btnnormal) {
        this.btnnormal = btnnormal;
    }

    public String getTxt1() {
        return txt1;
    }

    public void setTxt1(String txt1) {
        this.txt1 = txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public void setTxt2(String txt2) {
        this.txt2 = txt2;
    }
}
