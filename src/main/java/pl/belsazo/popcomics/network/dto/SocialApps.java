package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Per-network flags and usernames. Every field is boxed, so null means the field was absent, not
 * false or empty.
 */
public class SocialApps {
    @Expose
    @SerializedName("facebook")
    private Boolean facebook;
    @Expose
    @SerializedName("facebook_username")
    private String facebookUsername;
    @Expose
    @SerializedName("twitter")
    private Boolean twitter;
    @Expose
    @SerializedName("twitter_username")
    private String twitterUsername;
    @Expose
    @SerializedName("instagram")
    private Boolean instagram;
    @Expose
    @SerializedName("instagram_username")
    private String instagramUsername;
    @Expose
    @SerializedName("pinterest")
    private Boolean pinterest;
    @Expose
    @SerializedName("pinterest_username")
    private String pinterestUsername;
    @Expose
    @SerializedName("tumblr")
    private Boolean tumblr;
    @Expose
    @SerializedName("tumblr_username")
    private String tumblrUsername;
    @Expose
    @SerializedName("line")
    private Boolean line;
    @Expose
    @SerializedName("line_username")
    private String lineUsername;
    @Expose
    @SerializedName("wechat")
    private Boolean wechat;
    @Expose
    @SerializedName("wechat_username")
    private String wechatUsername;
    @Expose
    @SerializedName("kakaotalk")
    private Boolean kakaotalk;
    @Expose
    @SerializedName("kakaotalk_username")
    private String kakaotalkUsername;
    @Expose
    @SerializedName("linkedin")
    private Boolean linkedin;
    @Expose
    @SerializedName("linkedin_username")
    private String linkedinUsername;
    @Expose
    @SerializedName("qq_connect")
    private Boolean qqConnect;
    @Expose
    @SerializedName("qq_connect_username")
    private String qqConnectUsername;


    /**
     * @return The facebook
     */
    public Boolean getFacebook() {
        return facebook;
    }

    /**
     * @param facebook The facebook
     */
    public void setFacebook(Boolean facebook) {
        this.facebook = facebook;
    }

    /**
     * @return The facebookUsername
     */
    public String getFacebookUsername() {
        return facebookUsername;
    }

    /**
     * @param facebookUsername The facebook_username
     */
    public void setFacebookUsername(String facebookUsername) {
        this.facebookUsername = facebookUsername;
    }

    /**
     * @return The twitter
     */
    public Boolean getTwitter() {
        return twitter;
    }

    /**
     * @param twitter The twitter
     */
    public void setTwitter(Boolean twitter) {
        this.twitter = twitter;
    }

    /**
     * @return The twitterUsername
     */
    public String getTwitterUsername() {
        return twitterUsername;
    }

    /**
     * @param twitterUsername The twitter_username
     */
    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    /**
     * @return The instagram
     */
    public Boolean getInstagram() {
        return instagram;
    }

    /**
     * @param instagram The instagram
     */
    public void setInstagram(Boolean instagram) {
        this.instagram = instagram;
    }

    /**
     * @return The instagramUsername
     */
    public String getInstagramUsername() {
        return instagramUsername;
    }

    /**
     * @param instagramUsername The instagram_username
     */
    public void setInstagramUsername(String instagramUsername) {
        this.instagramUsername = instagramUsername;
    }

    /**
     * @return The pinterest
     */
    public Boolean getPinterest() {
        return pinterest;
    }

    /**
     * @param pinterest The pinterest
     */
    public void setPinterest(Boolean pinterest) {
        this.pinterest = pinterest;
    }

    /**
     * @return The pinterestUsername
     */
    public String getPinterestUsername() {
        return pinterestUsername;
    }

    /**
     * @param pinterestUsername The pinterest_username
     */
    public void setPinterestUsername(String pinterestUsername) {
        this.pinterestUsername = pinterestUsername;
    }

    /**
     * @return The tumblr
     */
    public Boolean getTumblr() {
        return tumblr;
    }

    /**
     * @param tumblr The tumblr
     */
    public void setTumblr(Boolean tumblr) {
        this.tumblr = tumblr;
    }

    /**
     * @return The tumblrUsername
     */
    public String getTumblrUsername() {
        return tumblrUsername;
    }

    /**
     * @param tumblrUsername The tumblr_username
     */
    public void setTumblrUsername(String tumblrUsername) {
        this.tumblrUsername = tumblrUsername;
    }

    /**
     * @return The line
     */
    public Boolean getLine() {
        return line;
    }

    /**
     * @param line The line
     */
    public void setLine(Boolean line) {
        this.line = line;
    }

    /**
     * @return The lineUsername
     */
    public String getLineUsername() {
        return lineUsername;
    }

    /**
     * @param lineUsername The line_username
     */
    public void setLineUsername(String lineUsername) {
        this.lineUsername = lineUsername;
    }

    /**
     * @return The wechat
     */
    public Boolean getWechat() {
        return wechat;
    }

    /**
     * @param wechat The wechat
     */
    public void setWechat(Boolean wechat) {
        this.wechat = wechat;
    }

    /**
     * @return The wechatUsername
     */
    public String getWechatUsername() {
        return wechatUsername;
    }

    /**
     * @param wechatUsername The wechat_username
     */
    public void setWechatUsername(String wechatUsername) {
        this.wechatUsername = wechatUsername;
    }

    /**
     * @return The kakaotalk
     */
    public Boolean getKakaotalk() {
        return kakaotalk;
    }

    /**
     * @param kakaotalk The kakaotalk
     */
    public void setKakaotalk(Boolean kakaotalk) {
        this.kakaotalk = kakaotalk;
    }

    /**
     * @return The kakaotalkUsername
     */
    public String getKakaotalkUsername() {
        return kakaotalkUsername;
    }

    /**
     * @param kakaotalkUsername The kakaotalk_username
     */
    public void setKakaotalkUsername(String kakaotalkUsername) {
        this.kakaotalkUsername = kakaotalkUsername;
    }

    /**
     * @return The linkedin
     */
    public Boolean getLinkedin() {
        return linkedin;
    }

    /**
     * @param linkedin The linkedin
     */
    public void setLinkedin(Boolean linkedin) {
        this.linkedin = linkedin;
    }

    /**
     * @return The linkedinUsername
     */
    public String getLinkedinUsername() {
        return linkedinUsername;
    }

    /**
     * @param linkedinUsername The linkedin_username
     */
    public void setLinkedinUsername(String linkedinUsername) {
        this.linkedinUsername = linkedinUsername;
    }

    /**
     * @return The qqConnect
     */
    public Boolean getQqConnect() {
        return qqConnect;
    }

    /**
     * @param qqConnect The qq_connect
     */
    public void setQqConnect(Boolean qqConnect) {
        this.qqConnect = qqConnect;
    }

    /**
     * @return The qqConnectUsername
     */
    public String getQqConnectUsername() {
        return qqConnectUsername;
    }

    /**
     * @param qqConnectUsername The qq_connect_username
     */
    public void setQqConnectUsername(String qqConnectUsername) {
        this.qqConnectUsername = qqConnectUsername;
    }
}
