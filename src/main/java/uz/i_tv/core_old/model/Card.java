/*
 * Card for a menu or grid item. Remote fields come from JSON, while the image resource ids and the
 * drawable are set locally. Equality and hashing use only the id, so cards with the same id
 * collapse into one in sets and map keys even when other fields differ.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class Card {

    @Expose
    private int mLocalImageResourceOff;
    @Expose
    private int mLocalImageResource;

    @SerializedName("background")
    private String background;
    /**
     * A raw list, so Gson fills it with its default types such as maps, strings and doubles rather
     * than typed objects.
     */
    @SerializedName("child_items")
    private ArrayList childItems;
    @Expose
    private int drawable;

    @SerializedName("remoteIcon")
    private boolean isIconIsRemote;

    @SerializedName("id")
    private String mId;

    /**
     * Stays empty when the JSON has no title key, since Gson uses the default constructor and the
     * field initializers run.
     */
    @SerializedName("title")
    private String mTitle = "";

    @SerializedName("description")
    private String mDescription = "";

    @SerializedName("focus_on_icon")
    private String mRemoteImageResource = null;

    @SerializedName("focus_off_icon")
    private String mRemoteImageResourceOff = null;

    /**
     * Compares ids null-safely, so two cards with null ids are equal; for non-Card objects,
     * Object's identity check applies.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Card) return Objects.equals(((Card) obj).getId(), this.getId());
        else return super.equals(obj);
    }

    /**
     * Matches equals by hashing only the id, giving 0 for a null id.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

    public String getBackground() {
        return this.background;
    }

    public ArrayList getChildItems() {
        return this.childItems;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDrawable() {
        return this.drawable;
    }

    public String getId() {
        return this.mId;
    }

    public String getRemoteImageResource() {
        return this.mRemoteImageResource;
    }

    public String getRemoteImageResourceOff() {
        return mRemoteImageResourceOff;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns false without consulting the value from the remoteIcon key or setIconIsRemote.
     */
    public boolean isIconIsRemote() {
        return false;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setChildItems(ArrayList childItems) {
        this.childItems = childItems;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setIconIsRemote(boolean remoteIcon) {
        this.isIconIsRemote = remoteIcon;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setRemoteImageResource(String imageResource) {
        mRemoteImageResource = imageResource;
    }

    public void setRemoteImageResourceOff(String remoteImageResourceOff) {
        mRemoteImageResourceOff = remoteImageResourceOff;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
