/*
 * Inflates each file in src/main/res/layout through DataBindingUtil with the app theme and asserts
 * that each yields a non-null binding, named in the failure message.
 */
package com.talrivo.insave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every layout inflates through the binding class that DataBinderMapperImpl gives it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws ReflectiveOperationException {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] layouts = new File("src/main/res/layout").list();
        // The directory must hold exactly 37 files, so adding or removing a layout means updating
        // this count.
        assertEquals(37, layouts.length);
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            // The layout id is read by reflection from R.layout, using the file name without .xml.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null),
                    new FrameLayout(context), false);
            assertNotNull(name, binding);
        }
    }
}
