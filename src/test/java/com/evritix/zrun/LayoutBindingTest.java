/*
 * Inflates each layout listed in the data binding mapper's key table with a themed context. It
 * collects every inflation failure and every null view or nested binding field, walking each
 * binding class up to ViewDataBinding. It then checks the layout count and asserts that nothing
 * was collected, so all problems are reported together.
 */
package com.evritix.zrun;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the data binding mapper knows inflates through DataBindingUtil, as the screens and
 * list adapters inflate them, into its binding class with every view field found.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // The app theme lets theme attributes in the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZRun);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A TreeMap orders layouts by name, so the problem list comes out in a stable order.
        Map<String, Integer> layouts = new TreeMap<>(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys);
        List<String> problems = new ArrayList<>();
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            String name = layout.getKey();
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
            } catch (RuntimeException | LinkageError e) {
                problems.add(name + ": " + e);
                continue;
            }
            // Fields may be declared on the binding class or on its superclasses;
            // ViewDataBinding's own fields are not checked.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Nested bindings of included layouts count too, since an unset one leaves its
                    // views out of reach.
                    if (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            problems.add(name + ": " + type.getSimpleName() + "." + field.getName() + " is null");
                        }
                    }
                }
            }
        }
        // Adding or dropping a layout changes this count, so the table cannot shrink unnoticed.
        assertEquals(84, layouts.size());
        assertEquals(new ArrayList<String>(), problems);
    }
}
