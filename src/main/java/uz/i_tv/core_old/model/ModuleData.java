package uz.i_tv.core_old.model;

import androidx.annotation.Keep;

import dd.c_2;

import java.io.Serializable;

@Keep
public class ModuleData implements Serializable {
    @c_2("module")
    ModuleInfo module;

    public ModuleInfo getModule() {
        return module;
    }

    public void setModule(ModuleInfo module) {
        this.module = module;
    }
}
