/*
 * Checks under Robolectric that the generated R ids, the manifest's application entries, the
 * splash theme and the development server settings agree with the packaged resources. Every test
 * reads through the one application context and its Resources held in the fields. No test changes
 * them, so the tests can run in any order.
 */
package com.melvotix.apprenum.premium;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesAResourceOfItsTypeAndName() throws IllegalAccessException {
        // Each nested class of R is one resource type, such as string or style. Each public static
        // field in it holds an id, so getInt(null) reads it without an instance.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Resource names may contain dots, which Java field names cannot, so R spells
                // Theme.App.SplashScreen as Theme_App_SplashScreen. Mapping dots to underscores
                // lets the two names match.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void applicationTakesItsLabelIconAndThemeFromTheResources() {
        ApplicationInfo application = context.getApplicationInfo();
        assertEquals(R.string.app_name, application.labelRes);
        assertEquals(R.mipmap.ic_launcher, application.icon);
        assertEquals(R.mipmap.ic_launcher_round, application.roundIconRes);
        assertEquals(R.style.AppTheme, application.theme);
    }

    @Test
    public void splashThemeResolvesToTheAppsColoursAndDrawables() {
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // Positions in this array are the indexes read below, so 0 is editTextBackground and 4 the
        // icon background colour. An attribute the theme leaves unset reads as the default 0 and
        // fails its assertion.
        TypedArray values = theme.obtainStyledAttributes(new int[] {
                android.R.attr.editTextBackground,
                android.R.attr.colorPrimary,
                android.R.attr.windowSplashScreenBackground,
                android.R.attr.windowSplashScreenAnimatedIcon,
                android.R.attr.windowSplashScreenIconBackgroundColor});
        assertEquals(R.drawable.rn_edit_text_material, values.getResourceId(0, 0));
        assertEquals(R.color.colorPrimary, values.getResourceId(1, 0));
        assertEquals(R.color.splashscreen_background, values.getResourceId(2, 0));
        assertEquals(R.drawable.splashscreen_logo, values.getResourceId(3, 0));
        assertEquals(R.color.iconBackground, values.getResourceId(4, 0));
        // Returns the array to the framework's pool, so it must not be read afterwards.
        values.recycle();
    }

    @Test
    public void developmentServerIsThisMachine() {
        assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    }
}
