/*
 * Plain ContextWrapper subclass that adds no behaviour to the context it wraps.
 */
package c.f.a.permission;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextWrapperBase extends ContextWrapper {

  public ContextWrapperBase(final Context paramContext) {
    super(paramContext);
  }

}
