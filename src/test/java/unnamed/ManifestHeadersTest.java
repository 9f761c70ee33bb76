/*
 * Checks that parseManifestHeaders turns a dictionary-style header string into a JSONObject,
 * running under Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestHeadersTest {
  @Test
  public void copiesStringBooleanAndNumberMembers() throws Exception {
    JSONObject json = ReactFeatureFlagsBase.parseManifestHeaders(
        "branch=\"main\", count=3, ratio=1.5, on, off=?0, tok=abc, list=(1 2)");
    assertEquals("main", json.getString("branch"));
    assertEquals(3L, json.get("count"));
    assertEquals(1.5, json.getDouble("ratio"), 0.0);
    assertTrue(json.getBoolean("on"));
    assertFalse(json.getBoolean("off"));
    assertFalse(json.has("tok"));
    assertFalse(json.has("list"));
    assertEquals(5, json.length());
  }

  @Test
  public void malformedInputGivesNull() {
    // An unterminated string fails the whole parse, so null is returned rather than a partial
    // object.
    assertNull(ReactFeatureFlagsBase.parseManifestHeaders("a=\"unterminated"));
  }
}
