/*
 * Binds the views that Mapimpliment marks with BindView and BindViews by looking each one up by id
 * and assigning it to the matching field. The single-argument constructor searches the window's
 * decor view, and unbind sets the same fields back to null.
 */
package com.example.admin.uber_cab_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class Mapimpliment_ViewBinding implements Unbinder {
  private Mapimpliment target;

  @UiThread
  public Mapimpliment_ViewBinding(Mapimpliment target) {
    // Uses the whole window's decor view as the search root, so every annotated id must exist in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mapimpliment_ViewBinding(Mapimpliment target, View source) {
    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'circleImageView'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.show_addr_text_view, "field 'textView'", TextView.class);
    // The list order here fixes the indexes Mapimpliment writes to: name, pickup, drop, cost.
    target.testview = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rider_name, "field 'testview'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_address, "field 'testview'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.drop_address, "field 'testview'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cost, "field 'testview'", TextView.class));
    target.testview_below = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.f_name, "field 'testview_below'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_add, "field 'testview_below'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.drop_add, "field 'testview_below'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cost_below, "field 'testview_below'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Mapimpliment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.textView = null;
    target.testview = null;
    target.testview_below = null;
  }
}
