package uz.i_tv.core_old.model;

import dd.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class ModuleListData implements Serializable {
    @c_2("modules")
    private ArrayList<Module> modules;


    /**
     * There is no initializer, so this returns null unless the field is filled.
     */
    public ArrayList<Module> getModules() {
        return modules;
    }
}
