/*
 * Describes one login session as Gson reads it: the date, the device's brand, id, model and type,
 * the token and whether it is the session in use. Every field has a getter and a setter, so a
 * Session can also be built or edited in code.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Session implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("dev_brand")
    private String dev_brand;

    @SerializedName("dev_id")
    private String dev_id;

    @SerializedName("dev_model")
    private String dev_model;

    @SerializedName("dev_type")
    private String dev_type;

    /**
     * Boxed, so a missing or null is_current stays null rather than false; callers that unbox the
     * result of getCurrent must check for null first.
     */
    @SerializedName("is_current")
    private Boolean isCurrent;

    @SerializedName("token")
    private String token;

    public Boolean getCurrent() {
        return isCurrent;
    }

    public String getDate() {
        return date;
    }

    public String getDev_brand() {
        return dev_brand;
    }

    public String getDev_id() {
        return dev_id;
    }

    public String getDev_model() {
        return dev_model;
    }

    public String getDev_type() {
        return dev_type;
    }

    public String getToken() {
        return token;
    }

    public void setCurrent(Boolean current) {
        isCurrent = current;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDev_brand(String dev_brand) {
        this.dev_brand = dev_brand;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
