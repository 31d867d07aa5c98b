/*
 * Gson holder for the "operators" array of OperatorModel items; setOperators replaces the whole
 * list reference.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OperatorData {
    @SerializedName("operators")
    ArrayList<OperatorModel> operators;

    public ArrayList<OperatorModel> getOperators() {
        return operators;
    }

    public void setOperators(ArrayList<OperatorModel> operators) {
        this.operators = operators;
    }
}
