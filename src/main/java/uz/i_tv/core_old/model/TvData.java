/*
 * Holds one page of channel previews with its items-per-page and total-items figures, as read by
 * Gson. The status-taking getter stamps a subscription status onto every preview before handing
 * the list out.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class TvData {

    /**
     * Starts empty, so a response without a channels key still yields a list instead of null.
     */
    @SerializedName("channels")
    private ArrayList<TVChannelPreviewNew> channelPreviews = new ArrayList<>();
    @SerializedName("items_per_page")
    private int itemsPerPage;
    @SerializedName("total_items")
    private int totalItems;


    public ArrayList<TVChannelPreviewNew> getChannelPreviews() {
        return channelPreviews;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setChannelPreviews(ArrayList<TVChannelPreviewNew> channelPreviews) {
        this.channelPreviews = channelPreviews;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * Sets the status on each preview in place and returns the same list. The change therefore
     * also shows through the plain getter and anywhere else these objects are held; a null status
     * is passed on like any other.
     */
    public ArrayList<TVChannelPreviewNew> getChannelPreviews(String subscriptionStatus) {
        for (TVChannelPreviewNew subItem : channelPreviews) {
            subItem.setSubscriptionStatus(subscriptionStatus);
        }
        return channelPreviews;
    }
}
