package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsData implements Serializable {

    @c_2("messages")
    public ArrayList<Message> messages;

    /**
     * Message is a non-static inner class, so each instance references its NewsData. Serializing a
     * Message therefore serializes that outer object too.
     */
    public class Message implements Serializable {
        @c_2("message")
        public String message;
    }

}
