package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel's programme guide: the days that can be watched again (timeshift) and the days to come.
 */
public class Epg implements Serializable {
    @SerializedName("timeshift")
    private ArrayList<EpgDay> timeshiftList;
    @SerializedName("upcoming")
    private ArrayList<EpgDay> upcomingList;

    /** An empty guide, used while none has been loaded for a channel. */
    public static Epg generateEpg() {
        Epg epg = new Epg();
        epg.timeshiftList = new ArrayList<>();
        epg.upcomingList = new ArrayList<>();
        return epg;
    }

    public ArrayList<EpgDay> getTimeshiftList() {
        return timeshiftList;
    }

    public void setTimeshiftList(ArrayList<EpgDay> timeshiftList) {
        this.timeshiftList = timeshiftList;
    }

    public ArrayList<EpgDay> getUpcomingList() {
        return upcomingList;
    }

    public void setUpcomingList(ArrayList<EpgDay> upcomingList) {
        this.upcomingList = upcomingList;
    }
}
