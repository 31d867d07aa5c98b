package uz.i_tv.core_old.model;

import java.io.Serializable;

/**
 * The module block of a module response.
 */
public class ModuleInfo implements Serializable {
}
