package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server answer whose payload is in "data".
 */
public class DataResponse<T> extends BaseResponse {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
