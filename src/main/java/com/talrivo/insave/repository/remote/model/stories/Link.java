/*
 * Holds one link object from a stories JSON response as Gson fills it, matching each field to the
 * JSON key in its @SerializedName annotation. Gson writes the fields directly rather than through
 * the setters. A missing key leaves its field null, because every field is a reference type.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("callToActionTitle")
    private String mCallToActionTitle;
    @SerializedName("contentId")
    private Long mContentId;
    @SerializedName("deeplinkUri")
    private String mDeeplinkUri;
    @SerializedName("linkType")
    private Long mLinkType;
    @SerializedName("redirectUri")
    private Object mRedirectUri;
    @SerializedName("webUri")
    private String mWebUri;

    public String getCallToActionTitle() {
        return mCallToActionTitle;
    }

    public Long getContentId() {
        return mContentId;
    }

    public String getDeeplinkUri() {
        return mDeeplinkUri;
    }

    public Long getLinkType() {
        return mLinkType;
    }

    public Object getRedirectUri() {
        return mRedirectUri;
    }

    public String getWebUri() {
        return mWebUri;
    }

    public void setCallToActionTitle(String callToActionTitle) {
        mCallToActionTitle = callToActionTitle;
    }

    public void setContentId(Long contentId) {
        mContentId = contentId;
    }

    public void setDeeplinkUri(String deeplinkUri) {
        mDeeplinkUri = deeplinkUri;
    }

    public void setLinkType(Long linkType) {
        mLinkType = linkType;
    }

    public void setRedirectUri(Object redirectUri) {
        mRedirectUri = redirectUri;
    }

    public void setWebUri(String webUri) {
        mWebUri = webUri;
    }

}
