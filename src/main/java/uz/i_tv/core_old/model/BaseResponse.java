/*
 * Gson-mapped status envelope of an API reply, carrying a result code with message, an
 * update-required flag, operator, subscription and traffic values. It is Serializable, so
 * instances can be written with Java serialization, for example into an Intent extra.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * Primitive fields default to 0 or false when the JSON omits them.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * Only Gson fills this flag; unlike the other fields, it has no setter.
     */
    @SerializedName("need_update")
    private boolean needUpdate;

    @SerializedName("operator_id")
    private int operatorId;

    @SerializedName("subscription_status")
    private String subscriptionStatus;

    @SerializedName("traffic")
    private boolean traffic;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public int getOperatorId() {
        return this.operatorId;
    }

    public String getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    public boolean isNeedUpdate() {
        return this.needUpdate;
    }

    public boolean isTraffic() {
        return this.traffic;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setTraffic(boolean traffic) {
        this.traffic = traffic;
    }
}
