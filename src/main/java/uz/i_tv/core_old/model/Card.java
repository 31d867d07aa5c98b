package uz.i_tv.core_old.model;

import dd.a_2;
import dd.c_2;

import java.util.ArrayList;
import java.util.Objects;

public class Card {

    @a_2
    private int mLocalImageResourceOff;
    @a_2
    private int mLocalImageResource;

    @c_2("background")
    private String background;
    @c_2("child_items")
    private ArrayList childItems;
    @a_2
    private int drawable;

    @c_2("remoteIcon")
    private boolean isIconIsRemote;

    @c_2("id")
    private String mId;

    @c_2("title")
    private String mTitle = "";

    @c_2("description")
    private String mDescription = "";

    @c_2("focus_on_icon")
    private String mRemoteImageResource = null;

    @c_2("focus_off_icon")
    private String mRemoteImageResourceOff = null;

    @Override
    public boolean equals(Object obj) {
        // Cards are equal when their ids match, including when both are null. Titles and images
        // are not compared. Non-Card objects fall back to identity.
        if (obj instanceof Card) return Objects.equals(((Card) obj).getId(), this.getId());
        else return super.equals(obj);
    }

    public String getBackground() {
        return this.background;
    }

    public ArrayList getChildItems() {
        // Raw list with no fixed element type, so callers must cast each element themselves.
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
