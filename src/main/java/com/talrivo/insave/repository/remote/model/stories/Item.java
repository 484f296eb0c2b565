/*
 * Models one story or feed media entry as Gson reads it from JSON, with each field bound to its
 * key by @SerializedName. An item can nest: carousel_media holds child Items of this same class.
 * Image and video renditions both arrive as Candidate lists; images are wrapped in ImageVersions2
 * and videos are held directly. Most fields are boxed and read null when their key is absent. The
 * two int fields read 0 instead, so absence and an explicit 0 look the same there. Accessors store
 * and return references as given and copy nothing.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("ad_action")

    private String mAdAction;
    @SerializedName("can_viewer_save")

    private Boolean mCanViewerSave;
    @SerializedName("caption")

    private Caption mCaption;
    @SerializedName("caption_is_edited")

    private Boolean mCaptionIsEdited;
    /**
     * Double, so a fractional position parses; an integer JSON value also reads fine, e.g. 1 as
     * 1.0.
     */
    @SerializedName("caption_position")

    private Double mCaptionPosition;
    /**
     * Recursive: Gson builds each child as a full Item with the same mapping, including its own
     * image and video candidates. The list is null, not empty, when the key is absent.
     */
    @SerializedName("carousel_media")

    private List<Item> mCarouselMedia;
    /**
     * Primitive int, so a missing key leaves 0. It is read from its own key and is neither derived
     * from nor checked against the size of mCarouselMedia.
     */
    @SerializedName("carousel_media_count")

    private int mCarouselMediaCount;
    @SerializedName("carousel_parent_id")

    private String mCarouselParentId;
    @SerializedName("client_cache_key")

    private String mClientCacheKey;
    @SerializedName("code")

    private String mCode;
    /**
     * Held as Long: a fractional or out-of-range JSON number here fails the whole Gson parse,
     * unlike mCaptionPosition, which is a Double.
     */
    @SerializedName("created_at_utc")

    private Long mCreatedAtUtc;
    @SerializedName("device_timestamp")

    private Long mDeviceTimestamp;
    @SerializedName("expiring_at")

    private Long mExpiringAt;
    @SerializedName("filter_type")

    private Long mFilterType;
    @SerializedName("id")

    private String mId;
    /**
     * Image renditions sit one level down in ImageVersions2.getCandidates. Video renditions are
     * the flat mVideoVersions list of the same Candidate type.
     */
    @SerializedName("image_versions2")

    private ImageVersions2 mImageVersions2;
    @SerializedName("imported_taken_at")

    private Long mImportedTakenAt;
    @SerializedName("is_reel_media")

    private Boolean mIsReelMedia;
    @SerializedName("link_text")

    private String mLinkText;
    /**
     * Primitive int like mCarouselMediaCount: a missing key reads 0, which callers cannot tell
     * apart from a sent 0.
     */
    @SerializedName("media_type")

    private int mMediaType;
    /**
     * The elements are typed as Object, so Gson builds them loosely: JSON objects become
     * LinkedTreeMap, arrays become ArrayList, and every number becomes a Double, e.g. 3 becomes
     * 3.0.
     */
    @SerializedName("multi_author_reel_names")

    private List<Object> mMultiAuthorReelNames;
    @SerializedName("organic_tracking_token")

    private String mOrganicTrackingToken;
    @SerializedName("original_height")

    private Long mOriginalHeight;
    @SerializedName("original_width")

    private Long mOriginalWidth;
    @SerializedName("photo_of_you")

    private Boolean mPhotoOfYou;
    /**
     * Numeric key held as Long beside the String mId; the two are separate keys, and this class
     * never checks that they agree.
     */
    @SerializedName("pk")

    private Long mPk;
    @SerializedName("reel_mentions")

    private List<ReelMention> mReelMentions;
    /**
     * Mapped from the story_cta key into StoryCtum elements; as with the other lists, it is null
     * when the key is absent.
     */
    @SerializedName("story_cta")
    private List<StoryCtum> mStoryCta;
    @SerializedName("story_hashtags")

    private List<StoryHashtag> mStoryHashtags;
    /**
     * Uses the same loose Object mapping as mMultiAuthorReelNames, so elements must be inspected
     * by type before use.
     */
    @SerializedName("story_locations")

    private List<Object> mStoryLocations;
    @SerializedName("story_poll_voter_infos")

    private List<Object> mStoryPollVoterInfos;
    @SerializedName("story_polls")

    private List<Object> mStoryPolls;
    @SerializedName("taken_at")

    private Long mTakenAt;
    @SerializedName("total_viewer_count")

    private Long mTotalViewerCount;
    @SerializedName("user")

    private User mUser;
    /**
     * Same Candidate type as the image candidates but not wrapped in ImageVersions2. It is null
     * when the key is absent, so check it before indexing.
     */
    @SerializedName("video_versions")

    private List<Candidate> mVideoVersions;
    /**
     * A separate key from total_viewer_count; both are stored as sent and never compared here.
     */
    @SerializedName("viewer_count")

    private Long mViewerCount;
    /**
     * Typed as Object, so its runtime class follows the JSON: a string gives String, a number
     * Double, an object LinkedTreeMap, and null stays null.
     */
    @SerializedName("viewer_cursor")

    private Object mViewerCursor;
    @SerializedName("viewers")

    private List<Viewer> mViewers;

    public String getAdAction() {
        return mAdAction;
    }

    public Boolean getCanViewerSave() {
        return mCanViewerSave;
    }

    public Caption getCaption() {
        return mCaption;
    }

    public Boolean getCaptionIsEdited() {
        return mCaptionIsEdited;
    }

    public Double getCaptionPosition() {
        return mCaptionPosition;
    }

    /**
     * Returns the stored list, not a copy. It may be null, so check before looping over it.
     */
    public List<Item> getCarouselMedia() {
        return mCarouselMedia;
    }

    /**
     * Returns the count as sent, which can differ from getCarouselMedia().size() because nothing
     * here ties the two together.
     */
    public int getCarouselMediaCount() {
        return mCarouselMediaCount;
    }

    public String getCarouselParentId() {
        return mCarouselParentId;
    }

    public String getClientCacheKey() {
        return mClientCacheKey;
    }

    public String getCode() {
        return mCode;
    }

    public Long getCreatedAtUtc() {
        return mCreatedAtUtc;
    }

    public Long getDeviceTimestamp() {
        return mDeviceTimestamp;
    }

    public Long getExpiringAt() {
        return mExpiringAt;
    }

    public Long getFilterType() {
        return mFilterType;
    }

    public String getId() {
        return mId;
    }

    public ImageVersions2 getImageVersions2() {
        return mImageVersions2;
    }

    public Long getImportedTakenAt() {
        return mImportedTakenAt;
    }

    public Boolean getIsReelMedia() {
        return mIsReelMedia;
    }

    public String getLinkText() {
        return mLinkText;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public List<Object> getMultiAuthorReelNames() {
        return mMultiAuthorReelNames;
    }

    public String getOrganicTrackingToken() {
        return mOrganicTrackingToken;
    }

    public Long getOriginalHeight() {
        return mOriginalHeight;
    }

    public Long getOriginalWidth() {
        return mOriginalWidth;
    }

    public Boolean getPhotoOfYou() {
        return mPhotoOfYou;
    }

    public Long getPk() {
        return mPk;
    }

    public List<ReelMention> getReelMentions() {
        return mReelMentions;
    }

    public List<StoryCtum> getStoryCta() {
        return mStoryCta;
    }

    public List<StoryHashtag> getStoryHashtags() {
        return mStoryHashtags;
    }

    public List<Object> getStoryLocations() {
        return mStoryLocations;
    }

    public List<Object> getStoryPollVoterInfos() {
        return mStoryPollVoterInfos;
    }

    public List<Object> getStoryPolls() {
        return mStoryPolls;
    }

    public Long getTakenAt() {
        return mTakenAt;
    }

    public Long getTotalViewerCount() {
        return mTotalViewerCount;
    }

    public User getUser() {
        return mUser;
    }

    public List<Candidate> getVideoVersions() {
        return mVideoVersions;
    }

    public Long getViewerCount() {
        return mViewerCount;
    }

    /**
     * Test the runtime type with instanceof before casting, because Gson picks it from the JSON
     * value.
     */
    public Object getViewerCursor() {
        return mViewerCursor;
    }

    public List<Viewer> getViewers() {
        return mViewers;
    }

    public void setAdAction(String adAction) {
        mAdAction = adAction;
    }

    public void setCanViewerSave(Boolean canViewerSave) {
        mCanViewerSave = canViewerSave;
    }

    public void setCaption(Caption caption) {
        mCaption = caption;
    }

    public void setCaptionIsEdited(Boolean captionIsEdited) {
        mCaptionIsEdited = captionIsEdited;
    }

    public void setCaptionPosition(Double captionPosition) {
        mCaptionPosition = captionPosition;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show through getCarouselMedia.
     */
    public void setCarouselMedia(List<Item> carouselMedia) {
        mCarouselMedia = carouselMedia;
    }

    /**
     * Sets only the count and leaves mCarouselMedia as it is, so the two can disagree after this
     * call.
     */
    public void setCarouselMediaCount(int carouselMediaCount) {
        mCarouselMediaCount = carouselMediaCount;
    }

    public void setCarouselParentId(String carouselParentId) {
        mCarouselParentId = carouselParentId;
    }

    public void setClientCacheKey(String clientCacheKey) {
        mClientCacheKey = clientCacheKey;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setCreatedAtUtc(Long createdAtUtc) {
        mCreatedAtUtc = createdAtUtc;
    }

    public void setDeviceTimestamp(Long deviceTimestamp) {
        mDeviceTimestamp = deviceTimestamp;
    }

    public void setExpiringAt(Long expiringAt) {
        mExpiringAt = expiringAt;
    }

    public void setFilterType(Long filterType) {
        mFilterType = filterType;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImageVersions2(ImageVersions2 imageVersions2) {
        mImageVersions2 = imageVersions2;
    }

    public void setImportedTakenAt(Long importedTakenAt) {
        mImportedTakenAt = importedTakenAt;
    }

    public void setIsReelMedia(Boolean isReelMedia) {
        mIsReelMedia = isReelMedia;
    }

    public void setLinkText(String linkText) {
        mLinkText = linkText;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public void setMultiAuthorReelNames(List<Object> multiAuthorReelNames) {
        mMultiAuthorReelNames = multiAuthorReelNames;
    }

    public void setOrganicTrackingToken(String organicTrackingToken) {
        mOrganicTrackingToken = organicTrackingToken;
    }

    public void setOriginalHeight(Long originalHeight) {
        mOriginalHeight = originalHeight;
    }

    public void setOriginalWidth(Long originalWidth) {
        mOriginalWidth = originalWidth;
    }

    public void setPhotoOfYou(Boolean photoOfYou) {
        mPhotoOfYou = photoOfYou;
    }

    public void setPk(Long pk) {
        mPk = pk;
    }

    public void setReelMentions(List<ReelMention> reelMentions) {
        mReelMentions = reelMentions;
    }

    public void setStoryCta(List<StoryCtum> storyCta) {
        mStoryCta = storyCta;
    }

    public void setStoryHashtags(List<StoryHashtag> storyHashtags) {
        mStoryHashtags = storyHashtags;
    }

    public void setStoryLocations(List<Object> storyLocations) {
        mStoryLocations = storyLocations;
    }

    public void setStoryPollVoterInfos(List<Object> storyPollVoterInfos) {
        mStoryPollVoterInfos = storyPollVoterInfos;
    }

    public void setStoryPolls(List<Object> storyPolls) {
        mStoryPolls = storyPolls;
    }

    public void setTakenAt(Long takenAt) {
        mTakenAt = takenAt;
    }

    public void setTotalViewerCount(Long totalViewerCount) {
        mTotalViewerCount = totalViewerCount;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public void setVideoVersions(List<Candidate> videoVersions) {
        mVideoVersions = videoVersions;
    }

    public void setViewerCount(Long viewerCount) {
        mViewerCount = viewerCount;
    }

    /**
     * Accepts any object; getViewerCursor returns it unchanged, so its type is whatever the caller
     * passed.
     */
    public void setViewerCursor(Object viewerCursor) {
        mViewerCursor = viewerCursor;
    }

    public void setViewers(List<Viewer> viewers) {
        mViewers = viewers;
    }

}
