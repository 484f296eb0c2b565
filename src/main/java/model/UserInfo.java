/*
 * A mutable profile bean that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the eleven fields in one fixed order, so adding or moving a
 * field means changing both together. Apart from parceling, the class has only plain getters and
 * setters with no checks.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's profile. Travels as the Parcelable extra USER.
 */
public class UserInfo implements Parcelable {

    /**
     * pk is a primitive long, so a profile that was never filled in reports 0 rather than null.
     */
    private long pk;
    private String username;
    private String fullName;
    private String biography;
    private String profilePicUrl;
    private int followerCount;
    private int followingCount;
    private int mediaCount;
    private int totalIgtvVideos;
    private boolean hasVideos;
    private boolean hasHighlightReels;

    /**
     * Used when a profile is built field by field, as HighlightItem.Converter does. Fields start
     * as null, zero and false.
     */
    public UserInfo() {
    }

    /**
     * Must read the same sequence that writeToParcel writes: the long pk, four strings, four ints,
     * then two bytes.
     */
    protected UserInfo(Parcel in) {
        pk = in.readLong();
        username = in.readString();
        fullName = in.readString();
        biography = in.readString();
        profilePicUrl = in.readString();
        followerCount = in.readInt();
        followingCount = in.readInt();
        mediaCount = in.readInt();
        totalIgtvVideos = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        hasVideos = in.readByte() != 0;
        hasHighlightReels = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a UserInfo from a Parcel, as happens
     * when getParcelable("USER") is called.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pk);
        dest.writeString(username);
        dest.writeString(fullName);
        dest.writeString(biography);
        dest.writeString(profilePicUrl);
        dest.writeInt(followerCount);
        dest.writeInt(followingCount);
        dest.writeInt(mediaCount);
        dest.writeInt(totalIgtvVideos);
        // Written as one byte each so they match the readByte calls in the Parcel constructor.
        dest.writeByte((byte) (hasVideos ? 1 : 0));
        dest.writeByte((byte) (hasHighlightReels ? 1 : 0));
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public int getTotalIgtvVideos() {
        return totalIgtvVideos;
    }

    public void setTotalIgtvVideos(int totalIgtvVideos) {
        this.totalIgtvVideos = totalIgtvVideos;
    }

    public boolean isHasVideos() {
        return hasVideos;
    }

    public void setHasVideos(boolean hasVideos) {
        this.hasVideos = hasVideos;
    }

    public boolean isHasHighlightReels() {
        return hasHighlightReels;
    }

    public void setHasHighlightReels(boolean hasHighlightReels) {
        this.hasHighlightReels = hasHighlightReels;
    }
}
