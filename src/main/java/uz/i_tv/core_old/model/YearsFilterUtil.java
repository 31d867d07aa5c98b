/*
 * Builds the year choices for a filter: an 'all years' entry keyed 0, then every year from the
 * current one down to 1911. getYears caches the first list built in a static field and returns
 * that same list afterwards.
 */
package uz.i_tv.core_old.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

import uz.i_tv.core_old.R;

public class YearsFilterUtil {

    private static ArrayList<KeyValueObject> years;

    /**
     * Builds a fresh list on each call. The loop stops before 1910, so the list holds the label
     * entry plus currentYear minus 1910 years, newest first, each keyed by its year with the year
     * as text.
     */
    public static ArrayList<KeyValueObject> generateYears(Context context) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        ArrayList<KeyValueObject> list = new ArrayList<>();
        list.add(new KeyValueObject(0, context.getString(R.string.allYears)));
        for (int i = currentYear; i > 1910; i--) {
            list.add(new KeyValueObject(i, "" + i));
        }
        return list;
    }

    /**
     * Fills the cache on first use only, so the label language comes from the first context given
     * and the newest year stays the one current at that call; all callers share and can modify
     * this one list.
     */
    public static ArrayList<KeyValueObject> getYears(Context context) {
        if (years == null) {
            years = generateYears(context);
        }
        return years;
    }
}
