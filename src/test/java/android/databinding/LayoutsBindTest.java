/*
 * Checks under Robolectric that each layout known to the data binding mapper inflates into the
 * binding class named after it, with every public view field of that binding, and of nested
 * include bindings, filled. Layouts are found by walking R.layout by reflection.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telletia.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout that DataBinderMapper maps inflates through DataBindingUtil into the binding class
 * of its name, with every view the binding maps present (a mismatch crashes that screen).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // A real set-up AppCompatActivity gives the inflater a themed context for the AppCompat
        // widgets in the layouts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            int id = field.getInt(null);
            // The mapper is asked by the tag a binding layout carries, e.g. activity_login becomes
            // layout/activity_login_0; unless it answers with this same id, the layout is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            mapped++;
            // The throwaway FrameLayout supplies layout params; attachToRoot false keeps the view
            // out of it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
            assertNotNull(name, binding);
            assertEquals(name, "com.telletia.business.databinding." + className(name), binding.getClass().getName());
            assertViewsPresent(name, binding);
        }
        // Pinning the total makes a layout that silently drops out of the mapper fail the test
        // instead of being skipped.
        assertEquals("layouts mapped by DataBinderMapper", 98, mapped);
    }

    private static void assertViewsPresent(String layout, ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getFields()) {
            // Robolectric adds a __robo_data__ field to the classes it instruments.
            if (Modifier.isStatic(field.getModifiers()) || field.getName().startsWith("__")) {
                continue;
            }
            Object value = field.get(binding);
            assertNotNull(layout + "." + field.getName(), value);
            assertTrue(layout + "." + field.getName(), value instanceof View || value instanceof ViewDataBinding);
            if (value instanceof ViewDataBinding) {
                assertViewsPresent(layout + "." + field.getName(), (ViewDataBinding) value);
            }
        }
    }

    /**
     * Turns the layout name into its binding class name, e.g. activity_login to
     * ActivityLoginBinding.
     */
    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
