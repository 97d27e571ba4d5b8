/*
 * Looks up three declared selection methods of AbsListView and AdapterView by reflection, once,
 * when the class loads, and makes them callable. reflectionReady is true only when all three
 * lookups succeeded, so it must be checked before any of the Method fields is used.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListSelectionReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionReady;

    static {
        Method positionSelectorTemp = null;
        Method setSelectedPositionIntTemp = null;
        Method setNextSelectedPositionIntTemp = null;
        boolean readyTemp = false;

        try {
            // positionSelector is matched by its exact parameter list (int, View, boolean, float,
            // float); a method with any other signature counts as not found.
            final Class<?>[] POSITION_SELECTOR_PARAM_TYPES = {Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE};
            positionSelectorTemp = AbsListView.class.getDeclaredMethod("positionSelector", POSITION_SELECTOR_PARAM_TYPES);
            positionSelectorTemp.setAccessible(true);

            final Class<?>[] SET_SELECTED_POSITION_INT_PARAM_TYPES;
            SET_SELECTED_POSITION_INT_PARAM_TYPES = new Class<?>[]{Integer.TYPE};
            setSelectedPositionIntTemp = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", SET_SELECTED_POSITION_INT_PARAM_TYPES);
            setSelectedPositionIntTemp.setAccessible(true);
            final Class<?>[] SET_NEXT_SELECTED_POSITION_INT_PARAM_TYPES;
            SET_NEXT_SELECTED_POSITION_INT_PARAM_TYPES = new Class<?>[]{Integer.TYPE};
            setNextSelectedPositionIntTemp = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", SET_NEXT_SELECTED_POSITION_INT_PARAM_TYPES);
            setNextSelectedPositionIntTemp.setAccessible(true);

            readyTemp = true;
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The temporaries are copied after the try, so each static final field is assigned exactly
        // once on every path.
        positionSelectorMethod = positionSelectorTemp;
        setSelectedPositionIntMethod = setSelectedPositionIntTemp;
        setNextSelectedPositionIntMethod = setNextSelectedPositionIntTemp;
        reflectionReady = readyTemp;
    }
}
