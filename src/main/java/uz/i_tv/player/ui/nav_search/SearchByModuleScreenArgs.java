/*
 * Holds the three navigation arguments of a search-by-module screen. fromBundle copies moduleId,
 * moduleName and searchingQuery from a Bundle into a private map, and the getters read them back
 * by the same string keys. All three are required: a missing key, or a null string value, throws
 * IllegalArgumentException. equals, hashCode and toString read only through the getters, so they
 * see the same values that fromBundle stored.
 */
package uz.i_tv.player.ui.nav_search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchByModuleScreenArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; it holds an Integer under moduleId and Strings under the
     * other two keys, and the getters cast to those types.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only way to build an instance and every returned instance has
     * all three keys filled.
     */
    private SearchByModuleScreenArgs() {
    }

    public static SearchByModuleScreenArgs fromBundle(Bundle bundle) {
        SearchByModuleScreenArgs __result = new SearchByModuleScreenArgs();
        // Sets the class loader before any read, so the bundle's contents are unmarshalled with
        // this class's loader.
        bundle.setClassLoader(SearchByModuleScreenArgs.class.getClassLoader());
        String moduleIdKey = "moduleId";
        // Checks are nested so each argument is read only after the previous one is accepted; the
        // first failure throws, naming the earliest bad argument in the order moduleId,
        // moduleName, searchingQuery.
        if (bundle.containsKey(moduleIdKey)) {
            int moduleId = bundle.getInt(moduleIdKey);
            __result.arguments.put(moduleIdKey, moduleId);

            String moduleNameKey = "moduleName";
            if (bundle.containsKey(moduleNameKey)) {
                String moduleName = bundle.getString(moduleNameKey);
                if (moduleName != null) {
                    __result.arguments.put(moduleNameKey, moduleName);
                    String searchingQueryKey = "searchingQuery";
                    if (bundle.containsKey(searchingQueryKey)) {
                        String searchingQuery = bundle.getString(searchingQueryKey);
                        if (searchingQuery != null) {
                            __result.arguments.put(searchingQueryKey, searchingQuery);
                            return __result;
                        }
                        throw new IllegalArgumentException("Argument \"searchingQuery\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"searchingQuery\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"moduleName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"moduleName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"moduleId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchByModuleScreenArgs that = (SearchByModuleScreenArgs) object;
        String moduleIdKey = "moduleId";
        if (this.arguments.containsKey(moduleIdKey) != that.arguments.containsKey(moduleIdKey) || getModuleId() != that.getModuleId()) {
            return false;
        }
        String moduleNameKey = "moduleName";
        if (this.arguments.containsKey(moduleNameKey) != that.arguments.containsKey(moduleNameKey)) {
            return false;
        }
        // Null-safe comparison: two null names count as equal, and a null against a non-null name
        // does not.
        if (getModuleName() != null ? !getModuleName().equals(that.getModuleName()) : that.getModuleName() != null) {
            return false;
        }
        String searchingQueryKey = "searchingQuery";
        if (this.arguments.containsKey(searchingQueryKey) != that.arguments.containsKey(searchingQueryKey)) {
            return false;
        }
        if (getSearchingQuery() != null ? !getSearchingQuery().equals(that.getSearchingQuery()) : that.getSearchingQuery() != null) {
            return false;
        }
        return true;

    }


    @Override
    public int hashCode() {
        int int_mod_Name;
        // Folds the fields with multiplier 31; for moduleId 5 with null name and query, (5 + 31) *
        // 31 + 0 = 1116, and the return gives 1116 * 31 + 0 = 34596.
        int hashCode = ((getModuleId() + 31) * 31) + (getModuleName() != null ? getModuleName().hashCode() : 0);
        if (getSearchingQuery() != null) {
            int_mod_Name = getSearchingQuery().hashCode();
        } else {
            int_mod_Name = 0;
        }
        return (hashCode * 31) + int_mod_Name;
    }

    @Override
    public String toString() {
        return "SearchByModuleScreenArgs{moduleId=" + getModuleId() + ", moduleName=" + getModuleName() + ", searchingQuery=" + getSearchingQuery() + "}";
    }


    public int getModuleId() {
        // Unboxes the Integer stored by fromBundle.
        return ((Integer) this.arguments.get("moduleId")).intValue();
    }

    public String getModuleName() {
        return (String) this.arguments.get("moduleName");
    }

    public String getSearchingQuery() {
        return (String) this.arguments.get("searchingQuery");
    }


}
