/*
 * Pairs a Module with a StateListDrawable so that a module and the drawable chosen for its view
 * states travel together. The constructor sets both, setters can replace either later, and neither
 * is checked for null.
 */
package uz.i_tv.core_old.model;

import android.graphics.drawable.StateListDrawable;

public class CustomModule {

    private Module module;
    private StateListDrawable stateListDrawable;

    public CustomModule(Module module, StateListDrawable stateListDrawable){
        this.module = module;
        this.stateListDrawable = stateListDrawable;
    }

    public Module getModule() {
        return module;
    }

    public StateListDrawable getStateListDrawable() {
        return stateListDrawable;
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public void setStateListDrawable(StateListDrawable stateListDrawable) {
        this.stateListDrawable = stateListDrawable;
    }
}
