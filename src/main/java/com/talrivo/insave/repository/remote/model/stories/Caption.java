/*
 * Exposes a caption's JSON text field, which Gson maps to mText.
 */
package com.talrivo.insave.repository.remote.model.stories;

import com.google.gson.annotations.SerializedName;

public class Caption {

    @SerializedName("text")
    private String mText;

    public String getText() {
        return mText;
    }
}
