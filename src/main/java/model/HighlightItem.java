/*
 * A mutable tray entry that can pass between components either as a Parcelable or through Gson.
 * writeToParcel and the Parcel constructor move the seven fields in the same fixed order, so the
 * two must change together. Converter turns a story tray into a UserInfo.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tray entry: a user with current stories (type 0), a place (1), a tag (2) or a highlight
 * tray (3). Travels as the Parcelable extra PARCEL_TRAY, or as Gson JSON under TRAY_PARCEL.
 */
public class HighlightItem implements Parcelable {

    private String id;
    private String userId;
    private String title;
    private String subtitle;
    private String imageUrl;
    private int type;
    private Long timestamp;

    public HighlightItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then the int type, then the
     * timestamp. Any mismatch shifts every later field.
     */
    protected HighlightItem(Parcel in) {
        id = in.readString();
        userId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        type = in.readInt();
        // timestamp is a boxed Long that may be null. It therefore goes through readValue and
        // writeValue, which record the null, instead of readLong.
        timestamp = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<HighlightItem> CREATOR = new Creator<HighlightItem>() {
        @Override
        public HighlightItem createFromParcel(Parcel in) {
            return new HighlightItem(in);
        }

        @Override
        public HighlightItem[] newArray(int size) {
            return new HighlightItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeInt(type);
        dest.writeValue(timestamp);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public static class Converter {
        /**
         * A story tray's user as a profile: the tray's title is the username and its subtitle the
         * full name.
         */
        public static UserInfo toUserInfo(HighlightItem item) {
            UserInfo info = new UserInfo();
            // userId must be a decimal number string; for example, "12345" gives pk 12345.
            // parseLong throws NumberFormatException on a null, empty or non-numeric id. The
            // result's counts and flags stay at zero and false.
            info.setPk(Long.parseLong(item.getUserId()));
            info.setUsername(item.getTitle());
            info.setFullName(item.getSubtitle());
            info.setProfilePicUrl(item.getImageUrl());
            return info;
        }
    }
}
