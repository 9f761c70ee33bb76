/*
 * A singleton that turns a loosely written resource name into an Android resource id.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class ResourceIdHelper {
  public static final ResourceIdHelper INSTANCE = new ResourceIdHelper();

  private ResourceIdHelper() {}

  /** Looks the name up lower-cased, '-' as '_', in the context's package; 0 when none. */
  public int getResourceId(Context context, String name, String type) {
    // Locale.ROOT keeps lower-casing the same in every device locale; "Ic-Menu" becomes "ic_menu".
    String normalized = name.toLowerCase(Locale.ROOT).replace('-', '_');
    return context.getResources().getIdentifier(normalized, type, context.getPackageName());
  }
}
