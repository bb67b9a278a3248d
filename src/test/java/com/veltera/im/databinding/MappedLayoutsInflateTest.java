/*
 * Checks every layout known to the generated data binding mapper. The mapper's private key map is
 * read by reflection, and each layout is inflated with DataBindingUtil. The binding must be an
 * instance of the Impl class derived from the layout's name, with each public final view or nested
 * binding field set. Failures are collected rather than thrown, so one run reports every broken
 * layout.
 */
package com.veltera.im.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.veltera.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MappedLayoutsInflateTest {

    /**
     * Every layout of the mapper inflates through DataBindingUtil into the Impl class named after
     * it, with every view and included binding field set.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyMappedLayoutInflatesIntoItsImplWithAllFieldsSet() throws Exception {
        // Inflates inside the app theme, so theme attributes used by the layouts can resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Field keys = Class.forName("com.veltera.im.DataBinderMapperImpl$InnerLayoutIdLookup")
                .getDeclaredField("sKeys");
        keys.setAccessible(true);
        // Copied into a TreeMap, so layouts are tried in key order and failures are listed in a
        // stable order.
        Map<String, Integer> layouts = new TreeMap<>((Map<String, Integer>) keys.get(null));
        // The mapper must hold exactly 116 layouts; adding or removing a layout changes this
        // count.
        assertEquals(116, layouts.size());

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> e : layouts.entrySet()) {
            // For a key of the form layout/<name>_0, this drops the 7-character prefix and the
            // 2-character suffix. For example, "layout/activity_main_0" gives "activity_main".
            String name = e.getKey().substring(7, e.getKey().length() - 2);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, e.getValue(), null, false);
                // camel turns "activity_main" into "ActivityMain", so the class looked up is
                // ActivityMainBindingImpl.
                Class<?> impl = Class.forName("com.veltera.im.databinding." + camel(name) + "BindingImpl");
                if (!impl.isInstance(binding)) {
                    failures.add(name + ": got " + binding);
                    continue;
                }
                // getFields returns public fields, inherited ones included. Only final fields of a
                // View or ViewDataBinding type are checked for null.
                for (Field f : impl.getFields()) {
                    boolean viewOrBinding = View.class.isAssignableFrom(f.getType())
                            || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (viewOrBinding && Modifier.isFinal(f.getModifiers()) && f.get(binding) == null) {
                        failures.add(name + "." + f.getName() + " is null");
                    }
                }
            } catch (Throwable t) {
                // Any throwable is recorded, such as a missing Impl class or an inflation error,
                // so the remaining layouts still run.
                failures.add(name + ": " + t);
            }
        }
        // The message carries the count and one line per failure, shown only when the list isn't
        // empty.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String camel(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        // Each underscore-separated part gets an uppercase first letter and is joined without
        // separators.
        return sb.toString();
    }
}
