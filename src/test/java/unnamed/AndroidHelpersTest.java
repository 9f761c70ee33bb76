/*
 * Pins ReactFeatureFlagsBase's Android helpers under Robolectric: image fit, mode flags, measure
 * specs, resource URIs, touch centroids and the process name. The jpeg and event helpers build
 * real inputs, so each expected value traces back to pixels, EXIF tags or pointer positions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes a black RGB JPEG with ImageIO, stamps the EXIF orientation into the file, and reads the
   * bytes back so that EncodedImageData parses both.
   */
  private EncodedImageData jpeg(int width, int height, int orientation) throws Exception {
    File file = folder.newFile();
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    ExifInterface exif = new ExifInterface(file.getPath());
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
    exif.saveAttributes();
    return new EncodedImageData(Files.readAllBytes(file.toPath()));
  }

  /**
   * Pointer ids equal their index and y is x/10, so each Y result is a tenth of the matching X
   * result.
   */
  private static MotionEvent event(int action, float... xs) {
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
    for (int i = 0; i < xs.length; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xs[i];
      coords[i].y = xs[i] / 10;
    }
    return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  private static int pointerUp(int index) {
    // Packs the lifting pointer's index into the action's pointer-index bits, as MotionEvent
    // encodes ACTION_POINTER_UP.
    return MotionEvent.ACTION_POINTER_UP | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  }

  @Test
  public void fitsTargetDimensionsReadsSizeAndRotation() throws Exception {
    // With no target, a 1536-pixel square fits, but one pixel less in width does not.
    assertTrue(ReactFeatureFlagsBase.fitsTargetDimensions(jpeg(1536, 1536, 1), null));
    assertFalse(ReactFeatureFlagsBase.fitsTargetDimensions(jpeg(1535, 1536, 1), null));
    ResizeTarget tall = new ResizeTarget(1333, 2048);
    // The same 1536x1000 image fits the tall 1333x2048 target only with orientation 6
    // (ORIENTATION_ROTATE_90), so the EXIF rotation changes the verdict.
    assertTrue(ReactFeatureFlagsBase.fitsTargetDimensions(jpeg(1536, 1000, 6), tall));
    assertFalse(ReactFeatureFlagsBase.fitsTargetDimensions(jpeg(1536, 1000, 1), tall));
    // A null image is rejected.
    assertFalse(ReactFeatureFlagsBase.fitsTargetDimensions(null, tall));
  }

  @Test
  public void modeFlags() {
    // Each listed mode is accepted, while 0x0001 is not.
    for (int mode : new int[] {0x000F, 0x00FF, 0x8000, 0x800F, 0x80FF, 0}) {
      assertTrue(ReactFeatureFlagsBase.isSupportedMode(mode));
    }
    assertFalse(ReactFeatureFlagsBase.isSupportedMode(0x0001));
    assertTrue(ReactFeatureFlagsBase.isLargeFlagSet(0x8000));
    assertFalse(ReactFeatureFlagsBase.isLargeFlagSet(0x00FF));
  }

  @Test
  public void checkExplicitSizeRejectsUnspecified() {
    int exact = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
    // Width EXACTLY with height AT_MOST passes without throwing.
    ReactFeatureFlagsBase.checkExplicitSize(exact, MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST));
    int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    // UNSPECIFIED throws in either dimension, checked here for width and below for height.
    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> ReactFeatureFlagsBase.checkExplicitSize(unspecified, exact));
    assertTrue(e.getMessage().startsWith("A catalyst view must have an explicit width and height"));
    assertThrows(IllegalStateException.class, () -> ReactFeatureFlagsBase.checkExplicitSize(exact, unspecified));
  }

  @Test
  public void getResourceUriLooksUpDrawablesThenAssets() {
    // Reporting the package as "android" makes name lookups resolve in the framework's resources,
    // where ic_menu_add exists.
    ContextWrapper framework = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public String getPackageName() { return "android"; }
    };
    String addIcon = "res:/" + android.R.drawable.ic_menu_add;
    assertEquals(addIcon, ReactFeatureFlagsBase.getResourceUri(framework, "ic_menu_add").toString());
    // Case and '-' are normalized, so "IC-menu-add" finds the same drawable.
    assertEquals(addIcon, ReactFeatureFlagsBase.getResourceUri(framework, "IC-menu-add").toString());
    // "asset:/" names map into the app's asset folder, and an unknown name falls back there as
    // well.
    assertEquals("file:///android_asset/x.png", ReactFeatureFlagsBase.getResourceUri(framework, "asset:/x.png").toString());
    assertEquals("file:///android_asset/nothing", ReactFeatureFlagsBase.getResourceUri(framework, "nothing").toString());
  }

  @Test
  public void centroidsLeaveOutTheLiftingPointer() {
    // With true all pointers are averaged: (10+20+60)/3 = 30.
    assertEquals(30f, ReactFeatureFlagsBase.getCentroidX(event(MotionEvent.ACTION_MOVE, 10, 20, 60), true), 0f);
    // Lifting index 1 drops 20 from the average: (10+60)/2 = 35.
    assertEquals(35f, ReactFeatureFlagsBase.getCentroidX(event(pointerUp(1), 10, 20, 60), true), 0f);
    // With false a single pointer's X is given: 60 with all three down, and 20 once index 2 (at
    // 60) lifts.
    assertEquals(60f, ReactFeatureFlagsBase.getCentroidX(event(MotionEvent.ACTION_MOVE, 10, 20, 60), false), 0f);
    assertEquals(20f, ReactFeatureFlagsBase.getCentroidX(event(pointerUp(2), 10, 20, 60), false), 0f);
    // Y is x/10, so (1+6)/2 = 3.5 without index 1, and 2 when index 2 lifts with false.
    assertEquals(3.5f, ReactFeatureFlagsBase.getCentroidY(event(pointerUp(1), 10, 20, 60), true), 0f);
    assertEquals(2f, ReactFeatureFlagsBase.getCentroidY(event(pointerUp(2), 10, 20, 60), false), 0f);
  }

  @Test
  public void getProcessNameIsTheApplicationsAndCached() {
    String name = ReactFeatureFlagsBase.getProcessName();
    assertNotNull(name);
    assertEquals(Application.getProcessName(), name);
    // assertSame requires the very same String object on a second call, which shows the name is
    // cached.
    assertSame(name, ReactFeatureFlagsBase.getProcessName());
  }
}
