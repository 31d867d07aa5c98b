/*
 * Gson holder for a list of news messages, each wrapping one string under the "message" key; both
 * fields are public and have no accessors.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsData implements Serializable {

    @SerializedName("messages")
    public ArrayList<Message> messages;

    public class Message implements Serializable {
        @SerializedName("message")
        public String message;
    }

}
