/*
 * Gson wrapper for the ModuleInfo under the "module" key; @Keep stops code shrinking from renaming
 * the fields that Gson maps.
 */
package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ModuleData implements Serializable {
    @SerializedName("module")
    ModuleInfo module;

    public ModuleInfo getModule() {
        return module;
    }

    public void setModule(ModuleInfo module) {
        this.module = module;
    }
}
