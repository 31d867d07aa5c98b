/*
 * Wraps the 'channel' object of a response as one TVChannel, which setChannel can also replace in
 * code.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TvChannelData {

    @SerializedName("channel")
    private TVChannel channel;

    public TVChannel getChannel() {
        return channel;
    }

    public void setChannel(TVChannel channel) {
        this.channel = channel;
    }

}
