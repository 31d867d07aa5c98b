/*
 * Gson holder for the "modules" array; getModules returns null when the response has no such key.
 */
package uz.i_tv.core_old.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleListData implements Serializable {
    @SerializedName("modules")
    private ArrayList<Module> modules;


    public ArrayList<Module> getModules() {
        return modules;
    }
}
