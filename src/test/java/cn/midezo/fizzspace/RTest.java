/*
 * Robolectric tests that load the app's own resources and check that generated ids, manifest
 * attributes, splash theme values and dev-server settings resolve as expected.
 */
package cn.midezo.fizzspace;

import static android.R.attr.*;
import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  android.content.Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    var res = app.getResources();
    // Reflects over every nested class of R and every field in it, reading each as a static int
    // id.
    for (var type : R.class.getClasses())
      for (var f : type.getFields()) {
        String t = type.getSimpleName();
        int id = f.getInt(null);
        // Dropping the first 20 characters removes the package-and-colon prefix, and dots become
        // underscores, so "cn.midezo.fizzspace:style/Theme.App.SplashScreen" turns into
        // "style/Theme_App_SplashScreen".
        assertEquals(t + "/" + f.getName(), res.getResourceName(id).substring(20).replace('.', '_'));
        // Loading drawables and opening raw streams makes the test fail when a file cannot be
        // decoded or opened, not only when a name mismatches.
        if (t.matches("drawable|mipmap")) res.getDrawable(id, null);
        if (t.equals("raw")) res.openRawResource(id).close();
      }
  }

  @Test
  public void appStartsWithItsManifestAndThemes() {
    var info = app.getApplicationInfo();
    assertArrayEquals(new int[] {R.string.app_name, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round, R.style.AppTheme},
        new int[] {info.labelRes, info.icon, info.roundIconRes, info.theme});
    var a = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {
        windowBackground, editTextBackground, colorPrimary, windowSplashScreenBackground, windowSplashScreenAnimatedIcon});
    // Index i pairs each requested attribute with its expected id, and getResourceId returns the
    // default 0 when an attribute is unset.
    for (int i = 0; i < 5; i++) assertEquals(new int[] {R.color.activityBackground, R.drawable.rn_edit_text_material,
        R.color.colorPrimary, R.color.splashscreen_background, R.drawable.splashscreen_logo}[i], a.getResourceId(i, 0));
  }

  @Test
  public void settingsPointAtThisMachine() {
    assertEquals("localhost:8081 contain automatic", app.getString(R.string.react_native_dev_server_ip) + ":"
        + app.getResources().getInteger(R.integer.react_native_dev_server_port) + " " + app.getString(R.string.expo_splash_screen_resize_mode)
        + " " + app.getString(R.string.expo_system_ui_user_interface_style));
  }
}
